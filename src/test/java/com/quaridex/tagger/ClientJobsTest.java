package com.quaridex.tagger;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the rating API stand-in and the client as the README does. */
class ClientJobsTest {
    private static final String ID = "00000000-0000-4000-8000-00000000000", ALICE = ID + "a", BOB = ID + "b", CAROL = ID + "c", ERIN = ID + "e";
    private static Proc server;
    private static String api;

    private record Proc(Process process, PrintWriter in, BlockingQueue<String> out) implements AutoCloseable {
        static Proc start(Path dir, String... args) throws Exception {
            String target = Path.of("").toAbsolutePath().toString();
            List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", target + "/classes:" + target + "/lib/*"));
            command.addAll(List.of(args));
            Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
            Proc proc = new Proc(process, new PrintWriter(process.getOutputStream(), true), new LinkedBlockingQueue<>());
            new Thread(() -> new BufferedReader(new InputStreamReader(process.getInputStream())).lines().forEach(proc.out::add)).start();
            return proc;
        }

        /** Types the line, again whenever nothing is printed for 0.2 s, until a printed line reads the text. */
        String until(String line, String text) throws InterruptedException {
            for (int i = 0; i < 100; i++) {
                if (line != null) in.println(line);
                for (String s; (s = out.poll(200, TimeUnit.MILLISECONDS)) != null; ) {
                    if (s.replaceAll("\033\\[[0-9;]*m", "").equals(text)) return s;
                }
            }
            throw new AssertionError("never printed: " + text);
        }

        @Override
        public void close() {
            process.destroy();
        }
    }

    private static Proc client(Path dir, String joins) throws Exception {
        Proc client = Proc.start(dir, "-Dlegionstagger.api=" + api, "net.fabricmc.loader.impl.Knot", "--username", "Steve");
        client.in().println(joins);
        return client;
    }

    @BeforeAll
    static void startServer(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("ratings.txt"), ALICE + "=1.5\n" + CAROL + "=2.5\n" + ERIN + "=0.5\n");
        server = Proc.start(dir, "ratingapi.RatingApiServer", "0", "ratings.txt");
        api = server.out().poll(20, TimeUnit.SECONDS).replace("Rating API on ", "");
    }

    @AfterAll
    static void stopServer() {
        server.close();
    }

    @Test
    void ratingsInNameTagsAndTabListAndTheLKey(@TempDir Path dir) throws Exception {
        // Alice is fetched last: Carol's 2.5, out of range, and Bob's 404 are settled by then.
        try (Proc c = client(dir, "join Carol " + CAROL + "\njoin Bob " + BOB + "\njoin Alice " + ALICE)) {
            assertTrue(c.until("tags", "Alice | [L] 1.5").endsWith("\033[38;2;235;168;0m1.5\033[0m"));
            c.until("tags", "Carol");
            c.until(null, "Bob");
            c.until(null, "Alice | [L] 1.5");
            c.until("tab", "Alice | [L] 1.5");
            c.in().println("key l");
            c.until("tags", "Alice | 1.5");
            assertTrue(Files.readString(dir.resolve("config/legionstagger.json")).contains("\"showRating\": false"));
            c.in().println("key l");
            c.until("tab", "Alice | [L] 1.5");
        }
    }

    @Test
    void startUpAndQuip(@TempDir Path dir) throws Exception {
        try (Proc c = client(dir, "/quip Nobody\n/quip\ntags\njoin Bob " + BOB + "\njoin Alice " + ALICE)) {
            c.until(null, "§eFetching rating for §eNobody§e...");
            c.until(null, "§cnothing found for §eNobody§c.");
            c.until(null, "Unknown or incomplete command: quip");
            c.until(null, "Steve");
            c.until("tags", "Alice | [L] 1.5");
            c.in().println("/quip Alice\n/quip Bob\njoin Erin " + ERIN + "\n/quip \"Erin\"");
            c.until(null, "§aRating for §eAlice§a: 1.5");
            c.until(null, "§cnothing found for §eBob§c.");
            c.until(null, "§aRating for §eErin§a: 0.5");
        }
        try (ServerSocket silent = new ServerSocket(0); Proc c = Proc.start(dir, "-Dlegionstagger.api=http://127.0.0.1:" + silent.getLocalPort(), "net.fabricmc.loader.impl.Knot")) {
            c.in().println("join Alice " + ALICE + "\n/quip Alice");
            c.until(null, "§cnothing found for §eAlice§c.");
        }
    }

    @Test
    void configScreenSavesAndRestartReadsIt(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/legionstagger.json");
        try (Proc c = client(dir, "join Alice " + ALICE)) {
            c.until("tags", "Alice | [L] 1.5");
            c.in().println("modmenu\nclick 1\nclick 1\nclick 3\nclick 7\ntags\ntab");
            c.until(null, "  1. Display Mode: TAB");
            c.until(null, "  3. Position: Left");
            c.until(null, "(screen closed)");
            c.until(null, "Alice");
            c.until(null, "[L] 1.5 | Alice");
            String saved = Files.readString(file);
            assertTrue(saved.contains("\"mode\": \"TAB\"") && saved.contains("\"showLeft\": true"));
            c.in().println("modmenu\nclick 1\nesc");
            c.until(null, "(screen closed)");
            assertEquals(saved, Files.readString(file));
        }
        try (Proc c = client(dir, "join Alice " + ALICE)) {
            c.until("tab", "[L] 1.5 | Alice");
        }
    }
}
