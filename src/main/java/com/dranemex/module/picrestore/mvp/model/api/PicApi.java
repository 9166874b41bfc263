/*
 * Constants for the picture service: a base address and a domain key.
 */
package com.dranemex.module.picrestore.mvp.model.api;

public interface PicApi {
    String PIC_DOMAIN = "https://pic-api.example/";
    String PIC_DOMAIN_NAME = "pic";
}
