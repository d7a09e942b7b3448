// Stand-in for the Cloud Firestore client, which Maven Central does not serve: filters (combined with
// AND, values compared with equals) over the local JSON data; get() completes its task on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Query {
    /** A document matches when it has the field and its value is one of the accepted values. */
    static final class Filter {
        final String field;
        final List<?> values;

        Filter(String field, List<?> values) {
            this.field = field;
            this.values = values;
        }

        boolean matches(DocumentSnapshot document) {
            // Values are compared with Java equals, so an Integer 1 never matches a stored Long 1
            // here, unlike Firestore, which compares numbers by value.
            return document.getData().containsKey(field) && values.contains(document.getData().get(field));
        }
    }

    private final String collection;
    private final List<Filter> filters;

    Query(String collection, List<Filter> filters) {
        this.collection = collection;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        return with(new Filter(field, Collections.singletonList(value)));
    }

    /**
     * The list goes unchecked here, unlike Firestore, which rejects an empty list for in filters.
     */
    public Query whereIn(String field, List<?> values) {
        return with(new Filter(field, new ArrayList<Object>(values)));
    }

    private Query with(Filter filter) {
        List<Filter> newFilters = new ArrayList<>(filters);
        newFilters.add(filter);
        return new Query(collection, newFilters);
    }

    public Task<QuerySnapshot> get() {
        final TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        QuerySnapshot snapshot = null;
        Exception failure = null;
        try {
            List<QueryDocumentSnapshot> matching = new ArrayList<>();
            for (QueryDocumentSnapshot document : FirebaseFirestore.readCollection(collection)) {
                if (matchesAll(document)) {
                    matching.add(document);
                }
            }
            snapshot = new QuerySnapshot(matching);
        } catch (Exception e) {
            failure = e;
        }
        final QuerySnapshot result = snapshot;
        final Exception error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    source.setException(error);
                } else {
                    source.setResult(result);
                }
            }
        });
        return source.getTask();
    }

    private boolean matchesAll(DocumentSnapshot document) {
        for (Filter filter : filters) {
            if (!filter.matches(document)) {
                return false;
            }
        }
        return true;
    }
}
