// Stand-in for Banner 1.4 (com.youth.banner), not served by any registry: the page animations a Banner can be given.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.AccordionTransformer;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;
}
