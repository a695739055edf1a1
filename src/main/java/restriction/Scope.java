package restriction;

/**
 * The scope a Scoped annotation declares.
 */
public enum Scope {
   DEFAULT
}
