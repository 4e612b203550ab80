/*
 * Extracts a zip file into a target folder. unzip() walks the entries in order, creates a
 * directory for each folder entry and copies the bytes of each file entry through one shared 8 KB
 * buffer.
 */
package com.ElraTor.SkinsToolProMl.config;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Writes the contents of every entry of a zip file into a folder, making the folders the entries
 * need.
 */
public class UnzipUtil {
    private final String zipFile;
    private final String location;

    public UnzipUtil(String zipFile, String location) {
        this.zipFile = zipFile;
        this.location = location;
    }

    public void unzip() throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zin.getNextEntry()) != null; ) {
                // Entry names are resolved against location, so an entry "Tank/skin.txt" is
                // written to location/Tank/skin.txt.
                File file = new File(location, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A file entry may come before, or without, an entry for its folder, so the parent
                // folders are made here first.
                file.getParentFile().mkdirs();
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                    for (int count; (count = zin.read(buffer)) != -1; ) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        }
    }
}
