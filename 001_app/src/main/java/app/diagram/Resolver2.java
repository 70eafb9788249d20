package app.diagram;

import app.geom.Region;

/**
 * Resolves a Reference object to a Region object.
 */
public interface Resolver2 {
    /**
     * Maps one reference to its region; behavior for an unresolved reference is up to
     * implementations.
     */
    public Region resolve(Reference reference);
}
