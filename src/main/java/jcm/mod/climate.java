package jcm.mod;

import jcm.iob;
import jcm.param;

/**
 * CO2 from the emissions, its radiative forcing and the global temperature, by year from 1750
 * to 2100 (index = year - 1750).
 */
public class climate extends iob {

    public static final int firstyear = 1750, years = 351;

    // emissions from fossil fuels and land use, GtC per year, to 2000
    static final int[] histyear = {1750, 1850, 1900, 1950, 1970, 1990, 2000};
    static final double[] histemit = {0.3, 0.6, 1.3, 2.5, 5.2, 7.4, 8.0};

    public param climsens = new param("climsens", "degC", 3, 0.5, 10),
            emitgrowth = new param("emitgrowth", "pcyr", 1, -5, 5);

    // GtC per year, ppm, W/m2, degC above 1750
    public double[] emit = new double[years], co2 = new double[years],
            forcing = new double[years], temp = new double[years];

    public climate() { super("climate", null); }

    public void initsetup() {
        climsens.owner = this;
        emitgrowth.owner = this;
        climsens.dp = 1;
        emitgrowth.dp = 1;
    }

    public void postcalc() {
        double growth = 1 + emitgrowth.val / 100, feedback = 3.7 / climsens.val;
        for (int i = 0; i < years; i++) {
            int y = firstyear + i;
            emit[i] = y <= 2000 ? history(y) : emit[2000 - firstyear] * Math.pow(growth, y - 2000);
            // a part stays airborne (0.3 ppm per GtC), the excess is taken up over 120 years
            co2[i] = i == 0 ? 278 : co2[i - 1] + 0.3 * emit[i] - (co2[i - 1] - 278) / 120;
            forcing[i] = 5.35 * Math.log(co2[i] / 278);
            // energy balance of a mixed layer taking 40 W year/m2 per degree
            temp[i] = i == 0 ? 0 : temp[i - 1] + (forcing[i] - feedback * temp[i - 1]) / 40;
        }
    }

    static double history(int y) {
        int k = 1;
        while (y > histyear[k]) k++;
        return histemit[k - 1] + (histemit[k] - histemit[k - 1]) * (y - histyear[k - 1]) / (histyear[k] - histyear[k - 1]);
    }
}
