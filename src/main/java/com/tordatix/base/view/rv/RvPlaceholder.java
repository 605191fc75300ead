/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package com.tordatix.base.view.rv;

public final class RvPlaceholder {
}
