/*
 * Tests LogConfigurator, two logger factories and PropertyLoader. Before each test, reflection
 * clears LogConfigurator's static "initialized" flag so configure acts again, and the current
 * factory is saved and replaced with a SharedLoggerFactory; afterwards the saved one is put back.
 * configurator builds a LogConfigurator for a given resource name with this test class as its
 * config class. The tests check what configure installs and logs for enabled, disabled and missing
 * resources, how factories name loggers, and how PropertyLoader reads resources and files.
 */
package app.log.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.logging.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Properties;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LogConfiguratorTest {
    private LoggerFactory before;

    private static LogConfigurator configurator(final String resource) {
        return new LogConfigurator() {
            protected String getResourceName() {
                return resource;
            }

            protected Class getConfigClass() {
                return LogConfiguratorTest.class;
            }
        };
    }

    @Before
    public void forgetEarlierConfiguration() throws Exception {
        Field initialized = LogConfigurator.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // setBoolean with a null target works because the field is static.
        initialized.setBoolean(null, false);
        before = LogManager.getInstance().getLogFactory();
        LogManager.getInstance().setLogFactory(new SharedLoggerFactory());
    }

    @After
    public void restore() {
        LogManager.getInstance().setLogFactory(before);
    }

    @Test
    public void theProgramsResourceInstallsTheDefaultFactoryAndLogsToReload4j() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Captures standard output in an autoflushing stream; the finally block restores it even
        // if configure throws.
        System.setOut(new PrintStream(captured, true));
        try {
            configurator("/log.properties").configure();
        } finally {
            System.setOut(out);
        }
        assertTrue(LogManager.getInstance().getLogFactory() instanceof DefaultLoggerFactory);
        // The captured text doubles as the failure message; the expected line has level INFO, the
        // logger named "program." plus the class name, and the text "Logging started".
        assertTrue(captured.toString(), captured.toString()
                .indexOf("INFO  program.app.log.config.LogConfigurator - Logging started") >= 0);
    }

    @Test
    public void aDisablingOrMissingResourceInstallsNothingAndASecondCallNothingMore() throws Exception {
        LoggerFactory shared = LogManager.getInstance().getLogFactory();
        // A resource with log.enabled false installs nothing; the next configure with the enabled
        // resource changes nothing either, as the first call already set the flag.
        configurator("disabled.properties").configure();
        assertSame(shared, LogManager.getInstance().getLogFactory());
        configurator("/log.properties").configure();
        assertSame(shared, LogManager.getInstance().getLogFactory());

        forgetEarlierConfiguration();
        configurator("missing.properties").configure();
        // A missing resource leaves the installed factory in place rather than failing.
        assertTrue(LogManager.getInstance().getLogFactory() instanceof SharedLoggerFactory);
    }

    @Test
    public void factoriesNameTheirLoggers() {
        DefaultLoggerFactory factory = new DefaultLoggerFactory();
        factory.setName("test.");
        assertNull(org.apache.log4j.LogManager.exists("test.java.lang.String"));
        factory.getLogger(String.class);
        // The name is a prefix: "test." plus "java.lang.String" gives the log4j logger created by
        // getLogger, which did not exist before.
        assertNotNull(org.apache.log4j.LogManager.exists("test.java.lang.String"));
        factory.getLogger("scope");
        assertNotNull(org.apache.log4j.LogManager.exists("test.scope"));

        SharedLoggerFactory shared = new SharedLoggerFactory();
        // The shared factory hands out one logger whether asked by name or by object.
        assertSame(shared.getLogger("a"), shared.getLogger(new Object()));
    }

    @Test
    public void propertyLoaderReadsResourcesAndFiles() throws IOException {
        PropertyLoader loader = new PropertyLoader();
        assertEquals("true", loader.loadProperties("/log.properties", null).getProperty("log.enabled"));
        // A leading slash is read with a null class; a bare name is read with the test class
        // given.
        assertEquals("false", loader.loadProperties("disabled.properties", getClass()).getProperty("log.enabled"));

        File file = File.createTempFile("settings", ".properties");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write("key=value\n");
        writer.close();
        Properties props = loader.loadProperties(file);
        assertEquals("value", props.getProperty("key"));
        try {
            // A missing resource raises IOException.
            loader.loadProperties("/missing.properties", null);
            fail();
        } catch (IOException expected) {
        }
    }
}
