/*
 * Finds every compiled view state class beside SurveyView and swaps each one's Moxy command queue
 * for a recording subclass. It then drives the state through every instance method of the view
 * interface it is typed on. Each call must reach the attached proxy view exactly once, and its
 * command must use either the add-to-end-single or the one-execution strategy. A mirror map
 * predicts what a second view should be replayed on attach.
 */
package com.server.auditor.ssh.client.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.junit.Test;

/** Job V1: every view state in the package, driven through its view interface by reflection. */
public class ViewStatesTest {

    /** Records the command each call queues, and otherwise queues it as Moxy does. */
    private static class RecordingCommands<V extends MvpView> extends ViewCommands<V> {
        /**
         * The command from the most recent beforeApply, or null before any; it is read right after
         * each invoked method to learn that call's command and strategy.
         */
        ViewCommand<V> last;

        @Override
        public void beforeApply(ViewCommand<V> command) {
            last = command;
            // The super call still lets the strategy edit the queue, so the later replay check
            // sees the real queue.
            super.beforeApply(command);
        }
    }

    private static MvpView recorder(Class<?> view, List<List<Object>> calls) {
        // Object methods are answered locally and never recorded, so the state can hold the proxy
        // by identity; each view call is appended as its name plus argument list.
        return (MvpView) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "view";
                }
            }
            calls.add(call(m, args));
            return null;
        });
    }

    private static List<Object> call(Method m, Object[] args) {
        // No-parameter methods get null args, which become an empty list so recorded and expected
        // calls compare equal.
        return Arrays.asList(m.getName(), args == null ? Collections.emptyList() : Arrays.asList(args));
    }

    private static Object sample(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) return true;
        if (type == int.class || type == Integer.class) return 7;
        if (type == long.class || type == Long.class) return 7L;
        if (type == String.class) return "text";
        if (type == Calendar.class) return Calendar.getInstance();
        // A mutable one-element list; uncovered types use their no-argument constructor, or null
        // if that throws.
        if (type == List.class) return new ArrayList<>(List.of(new Object()));
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void v1_everyViewStateRelaysEachCallAndReplaysWhatItsStrategyKeeps() throws Exception {
        // The package directory under the compiled test classes location, which must exist as
        // plain files for the listing to drive the loop.
        File dir = new File(new File(SurveyView.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                SurveyView.class.getPackage().getName().replace('.', '/'));
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("ViewState.class")) continue;
            Class<?> stateClass = Class.forName(SurveyView.class.getPackage().getName() + "." + name.replace(".class", ""));
            // The view type is the single type argument of the MvpViewState superclass.
            Class<?> view = (Class<?>) ((ParameterizedType) stateClass.getGenericSuperclass()).getActualTypeArguments()[0];
            MvpViewState state = (MvpViewState) stateClass.getDeclaredConstructor().newInstance();
            RecordingCommands commands = new RecordingCommands();
            // Swapped in before any view attaches, so every command passes through the recorder.
            Field field = MvpViewState.class.getDeclaredField("viewCommands");
            field.setAccessible(true);
            field.set(state, commands);
            List<List<Object>> first = new ArrayList<>();
            state.attachView(recorder(view, first));

            Map<Class<?>, List<Object>> kept = new LinkedHashMap<>();
            for (Method m : view.getMethods()) {
                if (Modifier.isStatic(m.getModifiers())) continue;
                Object[] args = Arrays.stream(m.getParameterTypes()).map(ViewStatesTest::sample).toArray();
                first.clear();
                m.invoke(state, args);
                assertEquals(stateClass.getSimpleName(), List.of(call(m, args)), first);
                Class<?> strategy = commands.last.getStrategyType();
                assertTrue(stateClass.getSimpleName() + "." + m.getName(),
                        strategy == AddToEndSingleStrategy.class || strategy == OneExecutionStateStrategy.class);
                // Remove then put moves an add-to-end-single command to the end and drops its
                // older copy; a one-execution command only removes an older same-class entry. For
                // single-strategy a, one-execution b, then a again, kept ends as just [a].
                kept.remove(commands.last.getClass());
                if (strategy == AddToEndSingleStrategy.class) kept.put(commands.last.getClass(), call(m, args));
            }

            List<List<Object>> second = new ArrayList<>();
            state.attachView(recorder(view, second));
            // The replay to the second view must match kept in order, so one-execution calls never
            // reach a later view.
            assertEquals(stateClass.getSimpleName(), new ArrayList<>(kept.values()), second);
            count++;
        }
        // The floor keeps the test from passing vacuously on an empty directory.
        assertTrue(count >= 25);
    }
}
