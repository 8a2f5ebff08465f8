/*
 * Defines five singleton style kinds behind one marker interface. Each nested class has a private
 * constructor and a public INSTANCE. Its equals accepts any object of its own class, hashCode
 * returns a fixed number and toString returns a short label. Kinds can therefore be compared, used
 * as hash keys and printed, and none of them holds state.
 */
package fr.selberex.android.ui;

public interface StyleKind {

    public static final class MinorStyle implements StyleKind {
        /**
         * With the constructor private, INSTANCE is the only object normally created; equals still
         * accepts any MinorStyle, so correctness does not depend on that.
         */
        public static final MinorStyle INSTANCE = new MinorStyle();

        private MinorStyle() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // True for any MinorStyle and false for null or any other kind, since instanceof
            // rejects null.
            return !(obj instanceof MinorStyle) ? false : true;
        }

        @Override
        public int hashCode() {
            // A fixed value, consistent with equals because all MinorStyle objects are equal.
            return 974246233;
        }

        @Override
        public String toString() {
            return "Minor";
        }
    }

    public static final class StandardStyle implements StyleKind {
        public static final StandardStyle INSTANCE = new StandardStyle();

        private StandardStyle() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof StandardStyle) ? false : true;
        }

        @Override
        public int hashCode() {
            return 1046651545;
        }

        @Override
        public String toString() {
            return "Standard";
        }
    }

    public static final class RceStyle implements StyleKind {
        public static final RceStyle INSTANCE = new RceStyle();

        private RceStyle() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof RceStyle) ? false : true;
        }

        @Override
        public int hashCode() {
            return 930625272;
        }

        @Override
        public String toString() {
            // The label is "RCE" in capitals, so printed output does not match the class name
            // RceStyle.
            return "RCE";
        }
    }

    public static final class Variant1Style implements StyleKind {
        public static final Variant1Style INSTANCE = new Variant1Style();

        private Variant1Style() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof Variant1Style) ? false : true;
        }

        @Override
        public int hashCode() {
            // Variant1Style and Variant2Style hash to -1515551704 and -1515551703; the values
            // differ by one but are still distinct, so the two kinds do not collide.
            return -1515551704;
        }

        @Override
        public String toString() {
            return "Variant1";
        }
    }

    public static final class Variant2Style implements StyleKind {
        public static final Variant2Style INSTANCE = new Variant2Style();

        private Variant2Style() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof Variant2Style) ? false : true;
        }

        @Override
        public int hashCode() {
            return -1515551703;
        }

        @Override
        public String toString() {
            return "Variant2";
        }
    }
}
