package app.mlite;

/** Turns the rows of a media cursor into the items that a media list shows. */
public interface RowMapper {
}
