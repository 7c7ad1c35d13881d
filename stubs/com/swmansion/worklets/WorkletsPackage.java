// Stand-in for Worklets' WorkletsPackage: only the members this app calls.
package com.swmansion.worklets;

import unnamed.AppPackage;

/**
 * Supplies no native modules or view managers, unlike the real package.
 */
public class WorkletsPackage implements AppPackage {
}
