package com.quickblox.conference;

public final class R {

    public static final class attr {
        public static final int mainCoords = 2130969144;
        public static final int mainMirror = 2130969145;
        public static final int secondCoords = 2130969282;
        public static final int secondMirror = 2130969283;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820575;

        private string() {
        }
    }

    public static final class styleable {
        public static final int RTCGlView_mainCoords = 0;
        public static final int RTCGlView_mainMirror = 1;
        public static final int RTCGlView_secondCoords = 2;
        public static final int RTCGlView_secondMirror = 3;
        public static final int[] RTCGlView = {R.attr.mainCoords, R.attr.mainMirror, R.attr.secondCoords, R.attr.secondMirror};

        private styleable() {
        }
    }

    private R() {
    }
}
