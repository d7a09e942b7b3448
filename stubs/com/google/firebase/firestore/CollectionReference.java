// Stand-in for the Cloud Firestore client, which Maven Central does not serve: a whole collection as a query.
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {
    CollectionReference(String collection) {
        super(collection, Collections.<Query.Filter>emptyList());
    }
}
