/*
 * Holds one radio band's frequency range as band, step, minimum and maximum, with a derived span
 * and step count. Values come from the constructor or set() and are never checked.
 */
package android.car.api.bean;

public class BandFreqRangeInfo {
        private int band;
        private int step;
        private int freqMin;
        private int freqMax;

        public int getBand() {
            return band;
        }

        public int getStep() {
            return step;
        }

        public int getFreqMin() {
            return freqMin;
        }

        public int getFreqMax() {
            return freqMax;
        }

        /**
         * Integer division drops any remainder: freqMin 8750, freqMax 10800 and step 5 give 2050 /
         * 5 = 410. A zero step returns 0 instead of throwing.
         */
        public int getStepCount() {
            return step == 0 ? 0 : (freqMax - freqMin) / step;
        }

        public int getRange() {
            return freqMax - freqMin;
        }

        /**
         * Validity depends only on a nonzero step; the two bounds are not compared.
         */
        public boolean isValid() {
            return step != 0;
        }

        /**
         * Leaves every field 0, which isValid() reports as invalid until set() is called.
         */
        public BandFreqRangeInfo() {
        }

        public BandFreqRangeInfo(int band, int step, int freqMin, int freqMax) {
            this.band = band;
            this.step = step;
            this.freqMin = freqMin;
            this.freqMax = freqMax;
        }

        public void set(int band, int step, int freqMin, int freqMax) {
            this.band = band;
            this.step = step;
            this.freqMin = freqMin;
            this.freqMax = freqMax;
        }

        @Override
        public String toString() {
            // The band field is printed under the label bandType.
            return "BandFreqRangeInfo{" +
                    "bandType=" + band +
                    ", step=" + step +
                    ", freqMin=" + freqMin +
                    ", freqMax=" + freqMax +
                    '}';
        }
    }
