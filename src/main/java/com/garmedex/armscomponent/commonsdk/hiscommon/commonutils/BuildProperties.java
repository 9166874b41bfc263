/*
 * The constructor loads build.prop from the system root into a Properties object, so every
 * newInstance call reads the file again. getProperty answers from that loaded copy. A missing file
 * leaves the set empty and every lookup returns its default, while a read error reaches the caller
 * as IOException from newInstance.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/** The system's build.prop, read once. */
public class BuildProperties {
    private final Properties properties = new Properties();

    private BuildProperties() throws IOException {
        File file = new File(Environment.getRootDirectory(), "build.prop");
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        }
    }

    public static BuildProperties newInstance() throws IOException {
        return new BuildProperties();
    }

    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }
}
