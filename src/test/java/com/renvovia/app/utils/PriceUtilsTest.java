package com.renvovia.app.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The ticket total of the events tab rests on these exact sums and products. */
public class PriceUtilsTest {

    @Test
    public void sumsAndProductsAreExactDecimals() throws Exception {
        assertEquals(0.3, PriceUtils.add(0.1, 0.2), 0);
        assertEquals(59.7, PriceUtils.mul(19.9, 3), 0);
        assertEquals(0.6, PriceUtils.add(Arrays.asList(0.1, 0.2, 0.3)), 0);
        assertEquals(0.67, PriceUtils.div(2, 3, 2), 0);
    }
}
