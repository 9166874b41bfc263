/*
 * Constants naming the star API base URL and its short name.
 */
package com.garmedex.star.mvp.model.api;

public interface StarApi {

    String STAR_DOMAIN = "https://api.starfortune.example/api/";

    String STAR_DOMAIN_NAME = "star";
}
