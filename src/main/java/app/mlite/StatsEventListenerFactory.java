/*
 * Creates a fresh StatsEventListener for each call, each sharing this factory's
 * NetworkStatsContext.
 */
package app.mlite;

public final class StatsEventListenerFactory implements BodyFactory {
    public final NetworkStatsContext owner;

    public StatsEventListenerFactory(NetworkStatsContext owner) {
        this.owner = owner;
    }

    @Override
    public final BodyBase create(Call call) {
        return new StatsEventListener(this.owner);
    }
}
