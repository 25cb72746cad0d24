/*
 * Checks that the XPath /foo/bar/baz compiles and that, run against a small parsed document, it
 * selects exactly the three baz elements. main uses reflection to gather the test methods and
 * makes one instance per method name. When the class or a method cannot be used, it adds a
 * FailingTest in that method's place. It then runs every gathered test against one shared
 * TestResult with a text printer attached, and prints the elapsed time, the errors, the failures
 * and a footer.
 */
package org.xmlpull.v1.samples.xpath;

import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.xmlpull.v1.builder.XmlDocument;
import org.xmlpull.v1.builder.XmlElement;
import org.xmlpull.v1.builder.XmlInfosetBuilder;
import org.xmlpull.v1.builder.xpath.Xb1XPath;
import org.xmlpull.v1.builder.xpath.jaxen.JaxenException;

import unnamed.FailingTest;
import unnamed.MethodOrdering;
import unnamed.RunnerDefaults;
import unnamed.StackTraces;
import unnamed.StringUtils;
import unnamed.Test;
import unnamed.TestCase;
import unnamed.TestMethodOrder;
import unnamed.TestMethods;
import unnamed.TestResult;
import unnamed.TextResultPrinter;

public class XB1XPathTest extends TestCase
{

    /**
     * The bar element holds three baz and two cheese children, interleaved, so a path to baz must
     * skip the cheese siblings; the expected count of 3 in testSelection depends on this layout.
     */
    private static final String BASIC_XML =
"<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n" +
"\n" +
"<foo>\n" +
"    <bar>\n" +
"        <baz/>\n" +
"        <cheese/>\n" +
"        <baz/>\n" +
"        <cheese/>\n" +
"        <baz/>\n" +
"    </bar>\n" +
"</foo>";

    /**
     * main looks for this String constructor first, so its argument is the test method name.
     */
    public XB1XPathTest(String string) { 
        super(string);
    }

    // Collects the public test methods of this class into a suite and runs it with a text printer.
    public static void main(String[] args)
    {
        Vector tests = new Vector<>(10);
        // The labeled block lets an early problem leave with break collect, which skips method
        // scanning; whatever is already in tests still runs.
        collect: {
            // Probes for a usable constructor before scanning: the String one first, then the
            // no-argument one. Only when both are missing does the whole class become a single
            // failing test.
            try {
                try {
                    Class[] parameterTypes = {String.class};
                    XB1XPathTest.class.getConstructor(parameterTypes);
                } catch (NoSuchMethodException e) {
                    XB1XPathTest.class.getConstructor(null);
                }
            } catch (NoSuchMethodException e) {
                String message = "Class " + XB1XPathTest.class.getName()
                        + " has no public constructor TestCase(String name) or TestCase()";
                tests.add(new FailingTest(message));
                break collect;
            }
            if (!Modifier.isPublic(XB1XPathTest.class.getModifiers())) {
                String message = "Class " + XB1XPathTest.class.getName() + " is not public";
                tests.add(new FailingTest(message));
            } else {
                ArrayList names = new ArrayList<>();
                // Walks up from this class through each superclass that still implements Test, so
                // inherited test methods are found too. Subclasses are scanned first, so a
                // subclass method hides a same-named one higher up.
                for (Class c = XB1XPathTest.class; Test.class.isAssignableFrom(c); c = c.getSuperclass()) {
                    TestMethodOrder annotation = (TestMethodOrder) c.getAnnotation(TestMethodOrder.class);
                    Comparator ordering;
                    // Without a TestMethodOrder annotation the default ordering applies. A null
                    // comparator leaves the order that getDeclaredMethods returns, and reflection
                    // does not fix that order.
                    if (annotation == null) {
                        ordering = MethodOrdering.DEFAULT;
                    } else {
                        ordering = annotation.value().comparator;
                    }
                    Method[] declaredMethods = c.getDeclaredMethods();
                    if (ordering != null) {
                        Arrays.sort(declaredMethods, ordering);
                    }
                    for (Method method : declaredMethods) {
                        String name = method.getName();
                        // A name that has already been seen, from a subclass or an overload, is
                        // skipped entirely, even when this later method is not public.
                        if (!names.contains(name)) {
                            if (TestMethods.isTestMethod(method) && Modifier.isPublic(method.getModifiers())) {
                                names.add(name);
                                Test test;
                                // Each failure path assigns a FailingTest and breaks out here, so
                                // every branch reaches the single tests.add below.
                                create: {
                                    Constructor<XB1XPathTest> constructor;
                                    try {
                                        try {
                                            Class[] parameterTypes = {String.class};
                                            constructor = XB1XPathTest.class.getConstructor(parameterTypes);
                                        } catch (NoSuchMethodException e) {
                                            constructor = XB1XPathTest.class.getConstructor(null);
                                        }
                                    } catch (NoSuchMethodException e) {
                                        String message = "Class " + XB1XPathTest.class.getName()
                                                + " has no public constructor TestCase(String name) or TestCase()";
                                        test = new FailingTest(message);
                                        break create;
                                    }
                                    Object instance;
                                    try {
                                        // With the no-argument constructor the name has to be set
                                        // afterwards through setName; with the String constructor
                                        // it is passed in directly.
                                        if (constructor.getParameterTypes().length == 0) {
                                            instance = constructor.newInstance(null);
                                            if (instance instanceof TestCase) {
                                                ((TestCase) instance).setName(name);
                                            }
                                        } else {
                                            instance = constructor.newInstance(name);
                                        }
                                    } catch (InstantiationException e) {
                                        String message = StringUtils.builderOf("Cannot instantiate test case: ", name, " (")
                                                .append(StackTraces.exceptionToString(e))
                                                .append(")").toString();
                                        test = new FailingTest(message);
                                        break create;
                                    } catch (InvocationTargetException e) {
                                        // InvocationTargetException only wraps what the
                                        // constructor threw, so the message reports the target
                                        // exception rather than the wrapper.
                                        String message = StringUtils.builderOf("Exception in constructor: ", name, " (")
                                                .append(StackTraces.exceptionToString(e.getTargetException()))
                                                .append(")").toString();
                                        test = new FailingTest(message);
                                        break create;
                                    } catch (IllegalAccessException e) {
                                        String message = StringUtils.builderOf("Cannot access test case: ", name, " (")
                                                .append(StackTraces.exceptionToString(e))
                                                .append(")").toString();
                                        test = new FailingTest(message);
                                        break create;
                                    }
                                    test = (Test) instance;
                                }
                                tests.add(test);
                            } else if (TestMethods.isTestMethod(method)) {
                                String message = "Test method isn't public: " + method.getName() + "("
                                        + XB1XPathTest.class.getCanonicalName() + ")";
                                tests.add(new FailingTest(message));
                            }
                        }
                    }
                }
                // An empty list after scanning is replaced by one FailingTest naming the class, so
                // a run with no tests is reported rather than looking clean.
                if (tests.size() == 0) {
                    String message = "No tests found in ".concat(XB1XPathTest.class.getName());
                    tests.add(new FailingTest(message));
                }
            }
        }
        Object defaults = RunnerDefaults.INSTANCE;
        PrintStream out = System.out;
        TextResultPrinter printer = new TextResultPrinter();
        printer.column = 0;
        printer.writer = out;
        // A single TestResult collects the outcomes of every test. The printer is added as a
        // listener before any test runs.
        TestResult result = new TestResult();
        synchronized (result) {
            result.listeners.add(printer);
        }
        // The timer covers only the run loop, not method collection. For example, 2345 ms is
        // printed as 2.345 in the default locale's number format.
        long startTime = System.currentTimeMillis();
        for (Test test : (Vector<Test>) tests) {
            synchronized (result) {}
            test.run(result);
        }
        long runTime = System.currentTimeMillis() - startTime;
        synchronized (printer) {
            out.println();
            out.println("Time: " + NumberFormat.getInstance().format(runTime / 1000.0));
            Enumeration errors;
            // The errors and failures lists are read while holding the result's lock, the same
            // lock used when the listener was added.
            synchronized (result) {
                errors = Collections.enumeration(result.errors);
            }
            printer.printDefects(errors, result.errorCount(), "error");
            Enumeration failures;
            synchronized (result) {
                failures = Collections.enumeration(result.failures);
            }
            printer.printDefects(failures, result.failureCount(), "failure");
            printer.printFooter(result);
        }
    }

    /**
     * The only check is that the path compiles: a JaxenException becomes a test failure carrying
     * the exception's message.
     */
    public void testConstruction()
    {
        try {
            new Xb1XPath("/foo/bar/baz");
        } catch (JaxenException e) {
            fail(e.getMessage());
        }
    }
    
    public void testSelection() throws Exception
    {
            Xb1XPath xpath = new Xb1XPath("/foo/bar/baz");
            XmlInfosetBuilder xmlInfosetBuilder = XmlInfosetBuilder.newInstance();
            XmlDocument document = xmlInfosetBuilder
            					.parseReader(new StringReader(BASIC_XML));
            
            // Three nodes are expected, each named baz. The iterator is checked to its end, so any
            // extra node fails the test.
            List selectedNodes = xpath.selectNodes(document);
            assertEquals(3, selectedNodes.size());
            Iterator iter = selectedNodes.iterator();
            assertEquals("baz", ((XmlElement) iter.next()).getName());
            assertEquals("baz", ((XmlElement) iter.next()).getName());
            assertEquals("baz", ((XmlElement) iter.next()).getName());
            assertTrue(!iter.hasNext());

    }
}
