/*
 * Names the story ads unit list query. It takes no parameters.
 */
package app.mlite;

public final class StoryAdsUnitListQuery extends DaoFactory {
    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"story_ads_unit_list"};
    }

    @Override
    public final String getMsysName() {
        return "StoryAdsUnitListMsys";
    }
}
