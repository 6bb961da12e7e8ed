/*
 * Turns activity-recognition results into a Wi-Fi device mobility state. onCreate sets the state
 * to stationary and requests periodic activity updates. onStartCommand then branches on the intent
 * action. An activity update maps its top activity to a mobility state, clears the unknown streak
 * and registers enter and exit transition updates. A transition result maps its last event to a
 * state. Repeated unknown updates reset the state and stop the service, and onDestroy removes the
 * transition registration.
 */
package com.google.android.apps.carrier.carrierwifi.mobility;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityRecognitionResult;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityClient;
import unnamed.ActivityRecognitionFailureListener;
import unnamed.ActivityRecognitionHelper;
import unnamed.ActivityRecognitionSuccessListener;
import unnamed.ActivityTransitionBuilder;
import unnamed.ActivityTransitionRequest;
import unnamed.ActivityTransitionResult;
import unnamed.CollectionUtils;
import unnamed.BaseMobilityDetectionService;
import unnamed.DetectedActivity;
import unnamed.FluentLogger;
import unnamed.Flags;
import unnamed.LogRecordBuilder;
import unnamed.SafeParcelHelper;
import unnamed.SafeParcelable;
import unnamed.Task;
import unnamed.TransitionEvent;

public final class MobilityDetectionService extends BaseMobilityDetectionService {
   private static final FluentLogger logger = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService");
   /**
    * Counts UNKNOWN or missing updates in a row; a known update resets it.
    */
   private int unknownCount = 0;
   public ActivityRecognitionHelper helper;
   public WifiManager wifiManager;

   @Override
   public final IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public final void onCreate() {
      logger.atInfo().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onCreate", 43, "MobilityDetectionService.java").log("onCreate MobilityDetectionService");
      super.onCreate();
      // Without a WifiManager no state can be reported, so the service stops before any activity
      // updates are requested.
      if (this.wifiManager == null) {
         logger.atWarning().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onCreate", 46, "MobilityDetectionService.java").log("WifiManager is null in onCreate");
         this.stopSelf();
         return;
      }

      // Starts in WifiManager's DEVICE_MOBILITY_STATE_STATIONARY (3) until a known activity
      // arrives. It then requests activity updates at the flag interval, sent to the helper's
      // updates intent.
      this.wifiManager.setDeviceMobilityState(3);
      ActivityRecognitionHelper helper = this.helper;
      long intervalMillis = Flags.instance.get().detectionIntervalMillis();
      Task task = helper.activityClient.requestActivityUpdates(intervalMillis, helper.updatesIntent);
      task.addOnSuccessListener(new ActivityRecognitionSuccessListener(1));
      task.addOnFailureListener(new ActivityRecognitionFailureListener(1));
   }

   @Override
   public final void onDestroy() {
      logger.atInfo().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onDestroy", 114, "MobilityDetectionService.java").log("onDestroy");
      this.helper.requestActivityUpdates();
      ActivityRecognitionHelper helper = this.helper;
      // Transition updates are unregistered on the same transitions intent they were requested
      // with in onStartCommand.
      Task task = helper.activityClient.removeActivityTransitionUpdates(helper.transitionsIntent);
      task.addOnSuccessListener(new ActivityRecognitionSuccessListener(2));
      task.addOnFailureListener(new ActivityRecognitionFailureListener(2));
      super.onDestroy();
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      // A null intent means the system restarted this sticky service; it keeps running as
      // START_STICKY (1) with no state change.
      if (intent == null) {
         logger.atWarning().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onStartCommand", 61, "MobilityDetectionService.java").log("Intent is null. Maybe the service is restarted by the system.");
         return 1;
      } else {
         String action = intent.getAction();
         Objects.checkIndex(0, 3);
         if (action == null) {
            // An intent with no action is the plain start request and is only logged.
            logger.atInfo().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onStartCommand", 103, "MobilityDetectionService.java").log("MobilityDetectionService is started.");
         } else {
            // On the activity update path, one ActivityRecognitionResult is picked from the
            // intent, its top activity is mapped to a mobility state, and transition updates are
            // then registered.
            boolean isActivityUpdate = action.equals("com.google.android.apps.carrier.carrierwifi.mobility.ActivityUpdate");
            ActivityTransitionResult transitionResult = null;
            SafeParcelable parcelable = null;
            if (isActivityUpdate) {
               ActivityRecognitionResult arr;
               // The labeled block sets arr from the single-result extra. It yields null at once
               // when that extra is absent and the result list is empty. It accepts the extra as
               // serialized bytes or as a parcelled object, and treats any other type as null.
               extract: {
                  if (!intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT")) {
                     List list = ActivityRecognitionResult.extractResultList(intent);
                     if (list == null || list.isEmpty()) {
                        arr = null;
                        break extract;
                     }
                  }

                  Bundle extras = intent.getExtras();
                  if (extras != null) {
                     Object extra = extras.get("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT");
                     if (extra instanceof byte[]) {
                        arr = (ActivityRecognitionResult)SafeParcelHelper.createFromBytes((byte[])extra, ActivityRecognitionResult.CREATOR);
                     } else if (extra instanceof ActivityRecognitionResult) {
                        arr = (ActivityRecognitionResult)extra;
                     } else {
                        arr = null;
                     }
                  } else {
                     arr = null;
                  }
               }

               // Fall back to the most recent result carried in the intent's result list.
               if (arr == null) {
                  List list = ActivityRecognitionResult.extractResultList(intent);
                  if (list != null && !list.isEmpty()) {
                     arr = (ActivityRecognitionResult)list.get(list.size() - 1);
                  } else {
                     arr = null;
                  }
               }

               int activityType;
               // A missing result counts as UNKNOWN (4) below; otherwise the first entry of
               // probableActivities is taken as the activity.
               if (arr == null) {
                  ActivityRecognitionHelper.logger.atSevere().withSource("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "getActivityTypeFromActivityUpdate", 142, "ActivityRecognitionHelper.java").log("ActivityRecognitionResult is null");
                  activityType = 4;
               } else {
                  activityType = ((DetectedActivity)arr.probableActivities.get(0)).getType();
               }

               // Each UNKNOWN or null update raises unknownCount, and below the limit the update
               // is dropped so the last mobility state stays.
               if (activityType == 4) {
                  // After the flag number of UNKNOWN updates in a row (say 3)
                  // mobility is reset to 0 and the service stops without restart (2).
                  if (++this.unknownCount >= Flags.getMaxUnknownUpdates()) {
                     logger.atSevere().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onStartCommand", 75, "MobilityDetectionService.java").logf("Received %d or more UNKNOWN or null activity updates. Stop the service.", Flags.getMaxUnknownUpdates());
                     this.wifiManager.setDeviceMobilityState(0);
                     this.stopSelf();
                     return 2;
                  }

                  logger.atSevere().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onStartCommand", 82, "MobilityDetectionService.java").log("Received an UNKNOWN or null activity updates. Ignore it.");
                  return 1;
               }

               logger.atInfo().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onStartCommand", 86, "MobilityDetectionService.java").logf("ActivityUpdate received: %s", activityTypeName(activityType));
               // A known activity clears the streak, so only unknowns in a row can stop the
               // service. For example, WALKING (7) clears it and sets state 2 through
               // mobilityStateFor.
               this.unknownCount = 0;
               this.wifiManager.setDeviceMobilityState(mobilityStateFor(activityType));
               ActivityRecognitionHelper helper = this.helper;
               ActivityClient activityClient = helper.activityClient;
               ArrayList transitions = new ArrayList();
               Iterator iterator = ActivityRecognitionHelper.relevantActivityTypes.iterator();

               // Register both enter (0) and exit (1) transitions for each tracked activity type.
               while(iterator.hasNext()) {
                  Integer type = (Integer)iterator.next();
                  ActivityTransitionBuilder enterBuilder = new ActivityTransitionBuilder();
                  enterBuilder.activityType = type;
                  enterBuilder.setTransitionType(0);
                  transitions.add(enterBuilder.build());
                  ActivityTransitionBuilder exitBuilder = new ActivityTransitionBuilder();
                  exitBuilder.activityType = type;
                  exitBuilder.setTransitionType(1);
                  transitions.add(exitBuilder.build());
               }

               // The request covers enter and exit for every relevant type and goes to the
               // helper's transitions intent, the same one onDestroy unregisters.
               Task task = activityClient.requestActivityTransitionUpdates(new ActivityTransitionRequest(transitions, null, null, null), helper.transitionsIntent);
               task.addOnSuccessListener(new ActivityRecognitionSuccessListener(3));
               task.addOnFailureListener(new ActivityRecognitionFailureListener(3));
               this.helper.requestActivityUpdates();
            } else if (action.equals("com.google.android.apps.carrier.carrierwifi.mobility.ActivityTransition")) {
               if (intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
                  Parcelable.Creator creator = ActivityTransitionResult.CREATOR;
                  byte[] bytes = intent.getByteArrayExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
                  if (bytes != null) {
                     parcelable = SafeParcelHelper.createFromBytes(bytes, creator);
                  }

                  transitionResult = (ActivityTransitionResult)parcelable;
                  parcelable = transitionResult;
               }

               int activityType;
               if (parcelable == null) {
                  ActivityRecognitionHelper.logger.atSevere().withSource("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "getActivityTypeFromActivityTransition", 156, "ActivityRecognitionHelper.java").log("ActivityTransitionResult is null");
                  activityType = 4;
               } else {
                  List events = transitionResult.transitionEvents;
                  if (!events.isEmpty()) {
                     // The last transition event is taken as the current activity; an empty list
                     // counts as UNKNOWN.
                     activityType = ((TransitionEvent)CollectionUtils.getLast(events)).activityType;
                  } else {
                     ActivityRecognitionHelper.logger.atSevere().withSource("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "getActivityTypeFromActivityTransition", 161, "ActivityRecognitionHelper.java").log("ActivityTransitionResult returned empty list");
                     activityType = 4;
                  }
               }

               FluentLogger log = logger;
               log.atInfo().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onStartCommand", 95, "MobilityDetectionService.java").logf("ActivityTransition received: %s", activityTypeName(activityType));
               // An UNKNOWN transition leaves both the state and unknownCount unchanged and never
               // stops the service.
               if (activityType != 4) {
                  this.wifiManager.setDeviceMobilityState(mobilityStateFor(activityType));
               } else {
                  log.atSevere().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onStartCommand", 99, "MobilityDetectionService.java").log("Received an UNKNOWN or null activity transition.");
               }
            } else {
               logger.atSevere().withSource("com/google/android/apps/carrier/carrierwifi/mobility/MobilityDetectionService", "onStartCommand", 106, "MobilityDetectionService.java").logf("Unknown action: %s", action);
            }
         }

         // Every path that does not stop the service returns START_STICKY (1).
         return 1;
      }
   }

   /**
    * Gives the DetectedActivity constant name for log lines; a code outside the listed set, such
    * as 6, is printed as its number.
    */
   private static final String activityTypeName(int activityType) {
      if (activityType != 0) {
         if (activityType != 1) {
            if (activityType != 2) {
               if (activityType != 3) {
                  if (activityType != 4) {
                     if (activityType != 5) {
                        if (activityType != 7) {
                           if (activityType != 8) {
                              if (activityType != 16) {
                                 return activityType != 17 ? Integer.toString(activityType) : "IN_RAIL_VEHICLE";
                              } else {
                                 return "IN_ROAD_VEHICLE";
                              }
                           } else {
                              return "RUNNING";
                           }
                        } else {
                           return "WALKING";
                        }
                     } else {
                        return "TILTING";
                     }
                  } else {
                     return "UNKNOWN";
                  }
               } else {
                  return "STILL";
               }
            } else {
               return "ON_FOOT";
            }
         } else {
            return "ON_BICYCLE";
         }
      } else {
         return "IN_VEHICLE";
      }
   }

   // Maps a detected activity type to the device mobility state passed to WifiManager.
   private static final int mobilityStateFor(int activityType) {
      // Returns WifiManager mobility states. Types 0, 1, 16 and 17 give HIGH_MVMT (1); types 2, 7
      // and 8 give LOW_MVMT (2); types 3 and 5 give STATIONARY (3); anything else, UNKNOWN (4)
      // included, gives 0. For example, 17 fails the first three tests, fails the 7/8 test, then
      // matches 17 and returns 1.
      if (activityType != 0 && activityType != 1) {
         if (activityType != 2) {
            if (activityType != 3 && activityType != 5) {
               return activityType != 7 && activityType != 8 ? (activityType != 16 && activityType != 17 ? 0 : 1) : 2;
            } else {
               return 3;
            }
         } else {
            return 2;
         }
      } else {
         return 1;
      }
   }
}
