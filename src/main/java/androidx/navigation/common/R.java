package androidx.navigation.common;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int action = 2130903043;
        public static int argType = 2130903111;
        public static int destination = 2130903450;
        public static int enterAnim = 2130903514;
        public static int exitAnim = 2130903525;
        public static int launchSingleTop = 2130903736;
        public static int mimeType = 2130903932;
        public static int nullable = 2130904004;
        public static int popEnterAnim = 2130904126;
        public static int popExitAnim = 2130904127;
        public static int popUpTo = 2130904128;
        public static int popUpToInclusive = 2130904129;
        public static int popUpToSaveState = 2130904130;
        public static int restoreState = 2130904187;
        public static int route = 2130904196;
        public static int startDestination = 2130904336;
        public static int uri = 2130904573;

        private attr() {
        }
    }

    public static final class styleable {
        public static int NavAction_android_id = 0;
        public static int NavAction_destination = 1;
        public static int NavAction_enterAnim = 2;
        public static int NavAction_exitAnim = 3;
        public static int NavAction_launchSingleTop = 4;
        public static int NavAction_popEnterAnim = 5;
        public static int NavAction_popExitAnim = 6;
        public static int NavAction_popUpTo = 7;
        public static int NavAction_popUpToInclusive = 8;
        public static int NavAction_popUpToSaveState = 9;
        public static int NavAction_restoreState = 10;
        public static int NavArgument_android_defaultValue = 1;
        public static int NavArgument_android_name = 0;
        public static int NavArgument_argType = 2;
        public static int NavArgument_nullable = 3;
        public static int NavDeepLink_action = 1;
        public static int NavDeepLink_android_autoVerify = 0;
        public static int NavDeepLink_mimeType = 2;
        public static int NavDeepLink_uri = 3;
        public static int NavGraphNavigator_startDestination = 0;
        public static int Navigator_android_id = 1;
        public static int Navigator_android_label = 0;
        public static int Navigator_route = 2;
        public static int[] NavAction = new int[]{android.R.attr.id, 2130903450, 2130903514, 2130903525, 2130903736, 2130904126, 2130904127, 2130904128, 2130904129, 2130904130, 2130904187};
        public static int[] NavArgument = new int[]{android.R.attr.name, android.R.attr.defaultValue, 2130903111, 2130904004};
        public static int[] NavDeepLink = new int[]{android.R.attr.autoVerify, 2130903043, 2130903932, 2130904573};
        public static int[] NavGraphNavigator = new int[]{2130904336};
        public static int[] Navigator = new int[]{android.R.attr.label, android.R.attr.id, 2130904196};

        private styleable() {
        }
    }
}
