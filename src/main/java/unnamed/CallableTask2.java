/*
 * A Callable whose behaviour depends on kind. Kind 0 wraps the target callable and the input
 * adapter in a DataObject (tag 18) and submits it to the owner's executor, returning the resulting
 * future. Any other kind reads from the owner's work database: it appends the rows listed for the
 * input id to the caller's target list, then returns a second lookup by that id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CallableTask2 implements Callable {
    public CallableTask2(Object owner, Object target, Object input, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.input = input;
    }

    @Override
    public final Object call() {
        Object object1 = this.owner;
        Object object2 = this.target;
        Object object3 = this.input;

        switch (this.kind) {
            case 0: {
                ExecutorHolder executorHolder = (ExecutorHolder) object1;
                DelegatingAdapter delegatingAdapter = (DelegatingAdapter) object3;
                Callable callable = (Callable) object2;
                DataObject dataObject = new DataObject(callable, 18, delegatingAdapter);
                return executorHolder.executor.submit(dataObject);
            }
            default: {
                WorkDatabase workDatabase = ((ListenerRegistry) object1).workDatabase;
                WorkSpecDao2 dao = workDatabase.B();
                String input = (String) object3;
                // The caller supplies target as a list that receives these rows as a side effect.
                // The return value is a separate lookup.
                ArrayList files = dao.listForId(input);
                ArrayList output = (ArrayList) object2;
                output.addAll(files);
                return workDatabase.A().getById(input);
            }
        }
    }

    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object input;
}
