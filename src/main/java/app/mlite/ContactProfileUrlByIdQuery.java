/*
 * Query descriptor that keeps a contact id and gives the DaoFactory base a fixed query parameter
 * and query name.
 */
package app.mlite;

public final class ContactProfileUrlByIdQuery extends DaoFactory {
  public final String contactId;

  public ContactProfileUrlByIdQuery(String contactId) {
    this.contactId = contactId;
  }

  @Override
  public Object[] getQueryParams() {
    return new Object[]{"android_mlite_contact_and_profile_url_by_id"};
  }

  @Override
  public String getQueryName() {
    return "AndroidMliteContactAndProfileUrlByIdMsys";
  }
}
