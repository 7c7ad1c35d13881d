// Stand-in for Reanimated's ReanimatedPackage: only the members this app calls.
package com.swmansion.reanimated;

import unnamed.AppPackage;

/**
 * Supplies no native modules or view managers, unlike the real package.
 */
public class ReanimatedPackage implements AppPackage {
}
