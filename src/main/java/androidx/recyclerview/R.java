package androidx.recyclerview;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 2130903554;
        public static int fastScrollHorizontalThumbDrawable = 2130903555;
        public static int fastScrollHorizontalTrackDrawable = 2130903556;
        public static int fastScrollVerticalThumbDrawable = 2130903557;
        public static int fastScrollVerticalTrackDrawable = 2130903558;
        public static int layoutManager = 2130903740;
        public static int recyclerViewStyle = 2130904180;
        public static int reverseLayout = 2130904188;
        public static int spanCount = 2130904318;
        public static int stackFromEnd = 2130904334;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131099949;
        public static int fastscroll_margin = 2131099950;
        public static int fastscroll_minimum_range = 2131099951;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131099995;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131099996;
        public static int item_touch_helper_swipe_escape_velocity = 2131099997;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131296786;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903740, 2130904188, 2130904318, 2130904334};

        private styleable() {
        }
    }
}
