package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The Baidu search stand-ins' data source (standing in for the map server's place database):
 * the places listed in stubs/poi.txt, read from the working directory (the module directory for
 * tests and the run command). One place a line, tab-separated:
 * name, address, city, latitude, longitude; '#' starts a comment line.
 */
public final class PoiStore {
    static final String PATH = "stubs/poi.txt";
    private static List<PoiInfo> places;

    private PoiStore() {
    }

    /**
     * Every place in the file, read once.
     *
     * @throws IOException when the file is missing or unreadable (the searches then report a
     *                     network error, as when the server can't be reached)
     */
    public static synchronized List<PoiInfo> places() throws IOException {
        if (places == null) {
            places = Collections.unmodifiableList(read(new FileInputStream(PATH)));
        }
        return places;
    }

    /**
     * Places within radius metres of center, nearest first or in file order.
     */
    public static List<PoiInfo> within(final LatLng center, int radius, boolean nearestFirst) throws IOException {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo info : places()) {
            if (DistanceUtil.getDistance(center, info.location) <= radius) {
                found.add(info);
            }
        }
        if (nearestFirst) {
            Collections.sort(found, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(DistanceUtil.getDistance(center, a.location), DistanceUtil.getDistance(center, b.location));
                }
            });
        }
        return found;
    }

    private static List<PoiInfo> read(InputStream in) throws IOException {
        List<PoiInfo> list = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\t");
                if (fields.length < 5) {
                    throw new IOException("bad line in " + PATH + ": " + line);
                }
                PoiInfo info = new PoiInfo();
                info.name = fields[0].trim();
                info.address = fields[1].trim();
                info.city = fields[2].trim();
                try {
                    info.location = new LatLng(Double.parseDouble(fields[3].trim()), Double.parseDouble(fields[4].trim()));
                } catch (NumberFormatException e) {
                    throw new IOException("bad coordinates in " + PATH + ": " + line);
                }
                list.add(info);
            }
        } finally {
            reader.close();
        }
        return list;
    }
}
