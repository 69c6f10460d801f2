// Stand-in for the ad SDK's app-open (resume) ad manager: keeps only its enable/disable state.
package com.ads.control.admob;

import java.util.HashSet;
import java.util.Set;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();
    private final Set<Class<?>> disabledActivities = new HashSet<>();
    private boolean appResumeEnabled = true;

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void enableAppResume() {
        appResumeEnabled = true;
    }

    public void disableAppResume() {
        appResumeEnabled = false;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }

    public boolean isAppResumeEnabled() {
        return appResumeEnabled;
    }

    public Set<Class<?>> getDisabledActivities() {
        return disabledActivities;
    }
}
