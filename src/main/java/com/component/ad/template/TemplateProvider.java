/*
 * Source of template JSON strings for a key: one getter for each mix of vertical or horizontal and
 * video or image, plus an empty template.
 */
package com.component.ad.template;

/**
 * Gives the layout JSON of a template for a key, by media kind and orientation.
 */
public interface TemplateProvider {
    String getVerticalVideoTemplate(String key);

    String getHorizontalVideoTemplate(String key);

    String getVerticalImageTemplate(String key);

    String getHorizontalImageTemplate(String key);

    String getEmptyTemplate(String key);
}
