/*
 * Configures an entity_search job: passes 10 to JobConfig, limits entity_types to user, and sets
 * profile_width from ProfileSize.
 */
package app.mlite;

/**
 * A JobConfig for entity search.
 *
 */
public final class EntitySearchParams extends JobConfig {

    public EntitySearchParams() {
        super(10);
        this.jobName = "entity_search";
        this.putList("entity_types", new String[]{"user"});
        this.putParam("profile_width", ProfileSize.profileWidth);
    }
}
