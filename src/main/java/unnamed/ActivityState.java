package unnamed;

/**
 * State of the activity in front, kept by the application (HealthyApplication.currentAct).
 */
public final class ActivityState {
}
