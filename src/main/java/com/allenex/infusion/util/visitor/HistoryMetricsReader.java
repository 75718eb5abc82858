/*
 * Reads per-entity-type history metric files, located through ConfigFile, where each line is
 * comma-separated with a property name first and an optional default value second. One method
 * lists the names, the other looks up one default; both cache results in memory for the lifetime
 * of the reader, keyed by entity type or by type plus property.
 */
package com.allenex.infusion.util.visitor;

import com.allenex.metameta.utils.configfile.ConfigFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryMetricsReader {
    private ConfigFile configFile;
    private HashMap<String, List<String>> cachedProperties = new HashMap<String, List<String>>();
    private HashMap<String, String> cachedDefaultPropertiesValues = new HashMap<String, String>();

    public HistoryMetricsReader() {
        configFile = new ConfigFile();
    }

    public List<String> readPropertiesForEntityType(String entityType) {
        // A cached list is returned as is, including an empty one stored after a failed read, so
        // the file is not retried.
        List<String> list = cachedProperties.get(entityType);
        if (list != null)
            return list;

        list = new ArrayList<String>();
        File file = new File(configFile.getHistoryMetricsFile(entityType));
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String text = null;
            while ((text = reader.readLine()) != null) {
                // A blank line splits to a single empty string, so it adds an empty name to the
                // list.
                String[] split = text.split(",");
                if (split.length > 0) {
                    list.add(split[0]);
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        cachedProperties.put(entityType, list);
        return list;
    }

    public String readDefaultValueFor(String propertyname, String entityType) {
        String result = null;
        // Key joins type and property with a space, e.g. type class and property loc give key
        // class loc.
        result = cachedDefaultPropertiesValues.get(entityType + " " + propertyname);
        // A stored null counts as a miss, so a property with no default re-reads the file on every
        // call.
        if (result != null)
            return result;

        File file = new File(configFile.getHistoryMetricsFile(entityType));
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String text = null;
            while ((text = reader.readLine()) != null) {
                String[] split = text.split(",");
                if (split.length <= 1)
                    continue;
                // No break: the last matching line wins, e.g. loc,0 then loc,5 yields 5.
                if (split[0].equals(propertyname))
                    result = split[1];
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        cachedDefaultPropertiesValues.put(entityType + " " + propertyname, result);
        return result;
    }

}
