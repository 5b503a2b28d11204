package app.dao;

/**
 * Empty marker type with no members. WorldTimezoneDaoImpl implements it.
 */
public interface Dao {
}
