/*
 * Supplies list rows for account names, each with a name and a check mark visible only on the row
 * whose index matches the position given at construction. Rows are inflated once and then reused.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class AccountAdapter extends ArrayAdapter<String> {
   private final Context appContext;
   private final int itemLayout;
   private final int selectedPosition;

   public AccountAdapter(Context context, int selectedPosition, String[] items) {
      super(context, R.layout.account_item, items);
      this.itemLayout = R.layout.account_item;
      // Inflation uses the application context, so the adapter keeps no reference to the calling
      // activity.
      this.appContext = context.getApplicationContext();
      this.selectedPosition = selectedPosition;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      // A recycled row is reused as it is, so a null item below leaves its old text and check
      // state in place.
      if (convertView == null) {
         view = LayoutInflater.from(this.appContext).inflate(this.itemLayout, parent, false);
      }

      String item = this.getItem(position);
      if (item != null) {
         TextView text = (TextView)view.findViewById(R.id.account_name);
         if (text != null) {
            text.setText(item);
         }

         // The check mark is shown only on the selected row.
         ImageView imageView = (ImageView)view.findViewById(R.id.account_check);
         if (imageView != null) {
            int visibility;
            if (this.selectedPosition != position) {
               // 4 is View.INVISIBLE, which hides the mark but keeps its space so names stay
               // aligned; 0 is View.VISIBLE.
               visibility = 4;
            } else {
               visibility = 0;
            }

            imageView.setVisibility(visibility);
         }
      }



      return view;
   }
}
