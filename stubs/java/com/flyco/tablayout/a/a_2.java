// Stands in for FlycoTabLayout's CustomTabEntity (obfuscated name the code uses): a tab's title and icon resources.
package com.flyco.tablayout.a;

public interface a_2 {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
