/*
 * Declares one callback that asks a home fragment to refresh its user profile.
 */
package com.dalronix.piiics.main_activity.fragments.home;

public interface HomeFragmentInterface {

    void updateUserProfile();

}
