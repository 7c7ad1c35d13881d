// Stand-in for react-native-svg's SvgPackage: only the members this app calls.
package com.horcrux.svg;

import unnamed.AppPackage;

/**
 * Supplies no native modules or view managers, unlike the real package.
 */
public class SvgPackage implements AppPackage {
}
