/*
 * An MsysQuery whose only parameter is the fixed key story_audience_contact_list, reported under
 * the name StoryAudienceContactListMsys.
 */
package app.mlite;

public final class StoryAudienceContactListQuery extends MsysQuery {
  @Override
  public final Object[] getQueryParams() {
    return new Object[] {"story_audience_contact_list"};
  }

  @Override
  public final String getName() {
    return "StoryAudienceContactListMsys";
  }
}
