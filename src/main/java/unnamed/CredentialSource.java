/*
 * Exposes three getters, each returning a different manager or store object.
 */
package unnamed;

interface CredentialSource {

  AccmDataManager getFirstSource();

  AccmReportManager getSecondSource();

  ProvisionerStore getThirdSource();
}
