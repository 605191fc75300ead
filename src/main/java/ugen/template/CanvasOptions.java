/*
 * Declares a single accessor that returns the ripple setting as a float.
 */
package ugen.template;

public interface CanvasOptions {
    float getRipple();
}
