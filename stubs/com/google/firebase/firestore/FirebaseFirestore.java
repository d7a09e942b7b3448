// Stand-in for the Cloud Firestore client, which Maven Central does not serve: a tiny local "server"
// that answers queries from a JSON file, read again on every get(). The file is the class path
// resource /data/firestore.json, or the file named by the system property firestore.datos. Layout:
// {"collection": [ {document fields...}, ... ]}; a document's id is its field "id".
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    static final String RESOURCE = "/data/firestore.json";
    static final String PROPERTY = "firestore.datos";

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    /** Reads the documents of one collection, in file order; an absent collection is empty. */
    static List<QueryDocumentSnapshot> readCollection(String collection) throws IOException {
        JsonElement root;
        try (Reader reader = new InputStreamReader(open(), StandardCharsets.UTF_8)) {
            root = new Gson().fromJson(reader, JsonElement.class);
        }
        if (root == null || !root.isJsonObject()) {
            throw new IOException("Firestore data is not a JSON object");
        }
        JsonElement docs = root.getAsJsonObject().get(collection);
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        if (docs == null || docs.isJsonNull()) {
            return result;
        }
        JsonArray array = docs.getAsJsonArray();
        for (int i = 0; i < array.size(); i++) {
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) convert(array.get(i));
            Object id = data.get("id");
            result.add(new QueryDocumentSnapshot(id != null ? id.toString() : String.valueOf(i), data));
        }
        return result;
    }

    private static InputStream open() throws IOException {
        String path = System.getProperty(PROPERTY);
        if (path != null) {
            return new FileInputStream(path);
        }
        InputStream in = FirebaseFirestore.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new FileNotFoundException(RESOURCE + " is not on the class path");
        }
        return in;
    }

    /** JSON to the client's value types: HashMap, ArrayList, String, Long, Double, Boolean, null. */
    private static Object convert(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(convert(item));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            if (text.contains(".") || text.contains("e") || text.contains("E")) {
                return primitive.getAsDouble();
            }
            return primitive.getAsLong();
        }
        return primitive.getAsString();
    }
}
