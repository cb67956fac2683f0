/*
 * Checks a widget design before it is accepted, applying limits on sizes, counts and numeric
 * ranges, patterns for keys, ids and currency codes, lexical and grammatical checks on SVG path
 * data, and screening of feed URLs. validateDocument is the entry point. It walks the document
 * top-down and calls validateGlobals, validateValue, validatePathData, isSafeUrl,
 * isBindingReference and nodeDepth. It also rebuilds each component as a WidgetDocument of its own
 * and passes it to WidgetDesignCodec.validateDocument. Every failure is signalled by throwing,
 * mostly IllegalArgumentException, so a normal return means everything passed. No state is kept
 * between calls; the only shared values are the two static final pattern fields.
 */
package com.cyvinix.one4widgets.studio;

import com.google.android.gms.internal.ads.Xp;

import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Every member is static, so the class is used through its methods without creating instances.
 */
public abstract class DesignValidator {
    /**
     * Keys start with a letter and continue with up to 39 letters, digits or underscores, so they
     * are 1 to 40 characters long. For example "price_1" passes and "1price" fails. The same rule
     * covers global, input, state-map and source-field keys.
     */
    public static final kotlin.text.Regex KEY_PATTERN = new kotlin.text.Regex("[a-zA-Z][a-zA-Z0-9_]{0,39}");
    /**
     * Ids are 1 to 80 characters drawn from letters, digits, underscore and hyphen. This pattern
     * is used for component ids and source ids.
     */
    public static final kotlin.text.Regex ID_PATTERN = new kotlin.text.Regex("[A-Za-z0-9_-]{1,80}");

    /**
     * Only the lengths of the five text parts are checked, never their content, and every breach
     * gives the same message. The limits are literal 2000, binding 120, format 80, fallback 2000
     * and expression 1024. A string exactly at its limit passes because the test is strictly
     * greater-than.
     */
    public static void validateValue(StudioValue v) {
        if (v.getLiteral().length() > 2000 || v.getBinding().length() > 120 || v.getFormat().length() > 80 || v.getFallback().length() > 2000 || v.getExpression().length() > 1024) {
            throw new IllegalArgumentException("Value exceeds the limit");
        }
    }

    /**
     * A lexical screen rather than a grammar check, done in this order: total length up to 8192,
     * at most 512 letters, every character from the allowed list, then every numeric token finite
     * and within plus or minus 10000. Exceeding either count limit ends at "Path is too complex".
     * An empty string passes every loop and returns normally.
     */
    public static void validatePathData(String path) {
        if (path.length() <= 8192) {
            int letters = 0;
            // Every letter counts, including the e or E of an exponent, so "1e5" uses one of the
            // 512 letters even though it is a number.
            for (int i2 = 0; i2 < path.length(); i2++) {
                if (Character.isLetter(path.charAt(i2))) {
                    letters++;
                }
            }
            if (letters <= 512) {
                for (int i3 = 0; i3 < path.length(); i3++) {
                    // Each character is checked with StringsKt.contains against the literal list. The list
                    // holds the SVG command letters, exponent letters, digits, dot, comma, space,
                    // plus, minus, newline and tab. Any other character, such as a parenthesis,
                    // throws the message showing sample path syntax.
                    if (!kotlin.text.StringsKt.contains("MmLlHhVvCcSsQqTtAaZzEe0123456789., +-\n\t", path.charAt(i3), false)) {
                        throw new IllegalArgumentException("Use SVG path data, such as M0,0 L100,0 L50,100 Z");
                    }
                }
                // Numbers are an optional sign, then digits with an optional fraction or a
                // fraction starting with a dot, then an optional exponent. So "-1.5e3" is one
                // token worth -1500, and "10.5.5" yields the two tokens "10.5" and ".5".
                Iterator matchIterator = new kotlin.text.Regex("[-+]?(?:[0-9]+(?:\\.[0-9]*)?|\\.[0-9]+)(?:[eE][-+]?[0-9]+)?").findAll(path, 0).iterator();
                // The only normal exit is running out of tokens. A bad number breaks out of the
                // loop and reaches the coordinate error below.
                while (true) {
                    if (!matchIterator.hasNext()) {
                        return;
                    }
                    Double number = kotlin.text.StringsKt.toDoubleOrNull(((kotlin.text.MatchResult) matchIterator.next()).getValue());
                    // A null result from StringsKt.toDoubleOrNull counts as invalid, as do infinite and NaN
                    // values and magnitudes above 10000. For example "10000" and "-1e4" pass,
                    // while "1e5" (100000) fails.
                    if (number == null || Double.isInfinite(number.doubleValue()) || Double.isNaN(number.doubleValue()) || Math.abs(number.doubleValue()) > 10000.0d) {
                        break;
                    }
                }
                throw new IllegalArgumentException("Invalid path coordinate");
            }
        }
        // Reached when the path is longer than 8192 characters or has more than 512 letters.
        throw new IllegalArgumentException("Path is too complex");
    }

    /**
     * Accepts up to 40 entries with distinct keys. Each key must match KEY_PATTERN, each name must
     * be 1 to 80 characters, each type must be non-null and each value must fit validateValue. An
     * empty list passes. A list longer than 40 and a list with repeated keys both end at the final
     * throw with the unique-names message.
     */
    public static void validateGlobals(List<StudioGlobal> values) {
        if (values.size() <= 40) {
            ArrayList keys = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
            Iterator<StudioGlobal> it = values.iterator();
            while (it.hasNext()) {
                keys.add(it.next().getKey());
            }
            // Uniqueness is judged by comparing the size returned by kotlin.collections.CollectionsKt.distinct(keys) with the
            // entry count. For example, two entries keyed "color" leave the sizes unequal and the
            // list is rejected.
            if (kotlin.collections.CollectionsKt.distinct(keys).size() == values.size()) {
                for (StudioGlobal global : values) {
                    String key = global.getKey();
                    // The name length range is 1 to 80 inclusive. A key or name that fails jumps
                    // to the "Failed requirement." branch.
                    if (KEY_PATTERN.matches(key) && 1 <= global.getName().length() && global.getName().length() < 81) {
                        // The type is tested before the value, so an entry that breaks both rules
                        // reports the null type.
                        if (global.getType() == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        validateValue(global.getValue());
                    } else {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
                // Reached only after every entry has passed all of its checks.
                return;
            }
        }
        throw new IllegalArgumentException("Use unique variable names");
    }

    /**
     * The whole string must match one of two forms. The first is globals, colors, inputs or state
     * followed by one key. The second is sources followed by two keys. Each key has the
     * KEY_PATTERN shape. For example "sources.weather.temp" and "inputs.label" are true, while
     * "state" and "globals.a.b" are false. The pattern is compiled again on every call.
     */
    public static boolean isBindingReference(String key) {
        return Pattern.compile("(?:globals|colors|inputs|state)\\.[A-Za-z][A-Za-z0-9_]{0,39}|sources\\.[A-Za-z][A-Za-z0-9_]{0,39}\\.[A-Za-z][A-Za-z0-9_]{0,39}").matcher(key).matches();
    }

    /**
     * Gives how many numbers one repetition of an SVG command takes, ignoring case. Z and any
     * unlisted character give 0. validateSvgPath requires each command's numbers to be a positive
     * multiple of this count.
     */
    public static final int svgArgCount(char c) {
        switch (Character.toUpperCase(c)) {
            case 'C':
                return 6;
            case 'S':
            case 'Q':
                return 4;
            case 'T':
            case 'L':
            case 'M':
                return 2;
            case 'H':
            case 'V':
                return 1;
            // Arcs take seven numbers: two radii, a rotation, the large-arc flag, the sweep flag
            // and the end point, as in the SVG path syntax.
            case 'A':
                return 7;
            default:
                return 0;
        }
    }

    /**
     * A grammar check built on top of validatePathData, which runs first so the length, character
     * and coordinate limits still apply. The path is then split into command letters and numbers.
     * The first token must be M or m, and only permitted separators may appear between tokens.
     * Each command must receive a valid count of numbers, and arc flags must be 0 or 1.
     */
    public static void validateSvgPath(String path) {
        validatePathData(path);
        // When kotlin.text.StringsKt.isBlank(path) holds, the method returns without the grammar checks.
        if (kotlin.text.StringsKt.isBlank(path)) {
            return;
        }
        // Command letters and numbers are matched in source order. For example "M0,0 L10 5Z" gives
        // M, 0, 0, L, 10, 5, Z. E and e are not command letters here; they are only accepted
        // inside a number's exponent.
        List<kotlin.text.MatchResult> matches = kotlin.sequences.SequencesKt.toList(new kotlin.text.Regex("[MmLlHhVvCcSsQqTtAaZz]|[-+]?(?:[0-9]+(?:\\.[0-9]*)?|\\.[0-9]+)(?:[eE][-+]?[0-9]+)?").findAll(path, 0));
        kotlin.text.MatchResult first = kotlin.collections.CollectionsKt.firstOrNull(matches);
        // The token obtained through CollectionsKt.firstOrNull must have the text M or m. A null there, when there
        // are no tokens, also leads to "Start a path with M".
        if (kotlin.collections.CollectionsKt.contains(kotlin.collections.CollectionsKt.listOf(new String[]{"M", "m"}), first != null ? first.getValue() : null)) {
            // The text before each token, counted from the end of the previous one, may contain
            // only characters that pass CharsKt.isWhitespace, or commas. Anything else that validatePathData
            // allowed, such as a lone E or a sign with no digits after it, causes a rejection here
            // unless CharsKt.isWhitespace accepts it.
            int position = 0;
            for (kotlin.text.MatchResult matchResult : matches) {
                String substring = path.substring(position, matchResult.getRange().getFirst());
                for (int i = 0; i < substring.length(); i++) {
                    char charAt = substring.charAt(i);
                    if (!kotlin.text.CharsKt.isWhitespace(charAt) && charAt != ',') {
                        throw new IllegalArgumentException("Invalid SVG path");
                    }
                }
                position = matchResult.getRange().getLast() + 1;
            }
            // The text after the last token gets the same test, but its failure reports "Failed
            // requirement.".
            String substring2 = path.substring(position);
            for (int i4 = 0; i4 < substring2.length(); i4++) {
                char charAt2 = substring2.charAt(i4);
                if (!kotlin.text.CharsKt.isWhitespace(charAt2) && charAt2 != ',') {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
            // afterStart stays true until the first command, so there is no earlier command to
            // close at that point. After that, command holds the current letter and args counts
            // the numbers seen since it. The initial 'M' is always replaced by the first token,
            // which is already known to be M or m.
            boolean afterStart = true;
            char command = 'M';
            int args = 0;
            for (kotlin.text.MatchResult matchResult2 : matches) {
                // A one-character letter token is a command. Number tokens always contain a digit,
                // so they never take this branch.
                if (matchResult2.getValue().length() == 1 && Character.isLetter(matchResult2.getValue().charAt(0))) {
                    // When a new command starts, the previous one is closed and checked. Z must
                    // have had no numbers, and any other command needs a positive multiple of its
                    // count. For example "L10,20,30" gives L three numbers, and 3 % 2 = 1, so it
                    // is rejected. "L10,20,30,40" passes as two line segments.
                    if (!afterStart) {
                        int count = svgArgCount(command);
                        if (count == 0) {
                            if (args != 0) {
                                throw new IllegalArgumentException("Incomplete SVG path command");
                            }
                        } else if (args < count || args % count != 0) {
                            throw new IllegalArgumentException("Incomplete SVG path command");
                        }
                    }
                    command = matchResult2.getValue().charAt(0);
                    afterStart = false;
                    args = 0;
                } else if (svgArgCount(command) <= 0) {
                    throw new IllegalArgumentException("Failed requirement.");
                } else {
                    // Arc flags (4th and 5th arc arguments) must be 0 or 1
                    if (Character.toUpperCase(command) == 'A' && kotlin.collections.CollectionsKt.listOf(new Integer[]{3, 4}).contains(args % 7) && !kotlin.collections.CollectionsKt.listOf(new Double[]{Double.valueOf(0.0d), Double.valueOf(1.0d)}).contains(Double.parseDouble(matchResult2.getValue()))) {
                        throw new IllegalArgumentException("Invalid arc flag");
                    }
                    // Because the increment comes after the flag test, args % 7 is the zero-based
                    // position of the current number within its group of seven. In
                    // "A5,5,0,1,0,9,9" the numbers at positions 3 and 4 (1 and 0) are the flags. A
                    // second arc group's flags sit at args 10 and 11, which are again 3 and 4
                    // modulo 7. A flag must parse to exactly 0.0 or 1.0, so "1.0" passes and "2"
                    // fails.
                    args++;
                }
            }
            // The last command has no later letter to trigger its check, so it is checked here.
            // For example "M0,0L5" ends with L holding one number and is rejected.
            int count2 = svgArgCount(command);
            if (count2 == 0) {
                if (args != 0) {
                    throw new IllegalArgumentException("Incomplete SVG path command");
                }
            } else if (args < count2 || args % count2 != 0) {
                throw new IllegalArgumentException("Incomplete SVG path command");
            }
        } else {
            // Reached when the first token is anything other than M or m.
            throw new IllegalArgumentException("Start a path with M");
        }
    }

    // Accepts only https URLs without user info, fragment or credential-like query parameters.
    public static boolean isSafeUrl(String url) {
        // Every check that fails leaves safe false. The labelled break jumps past the assignment
        // to true.
        boolean safe = false;
        Object result;
        // Throws from URI parsing or URL decoding are caught. The result then comes from ResultKt.createFailure,
        // and whenever it is an kotlin.Result.Failure the method returns false.
        try {
            URI uri = new URI(url);
            checks:
            {
                if (Objects.equals(uri.getScheme(), "https")) {
                    String host = uri.getHost();
                    if (host != null && !kotlin.text.StringsKt.isBlank(host) && uri.getUserInfo() == null && uri.getFragment() == null) {
                        String rawQuery = uri.getRawQuery();
                        // The raw query, or an empty string when there is none, is split by
                        // StringsKt.split using the '&' delimiter, and each piece is examined on its
                        // own.
                        List pairs = kotlin.text.StringsKt.split(rawQuery == null ? "" : rawQuery, new char[]{'&'}, false, 0);
                        for (Object pairObject : pairs) {
                            String pair = (String) pairObject;
                            // Lookup is by whole name, so "key" is caught but "mykey" or "keyword"
                            // is not.
                            Set sensitiveKeys = kotlin.collections.SetsKt.setOf(new String[]{"token", "api_key", "apikey", "key", "password", "secret", "access_token", "accesstoken", "auth", "authorization", "client_secret", "sig", "signature", "x-amz-credential", "x-amz-signature", "x-amz-security-token"});
                            // The text StringsKt.substringBefore takes from the pair around '=' is URL-decoded as
                            // UTF-8 and lower-cased with Locale.ROOT before the lookup. Because of
                            // this, spellings such as "API%5FKEY" compare equal to "api_key". A
                            // malformed escape such as "%zz" makes URLDecoder throw, which ends in
                            // the catch.
                            String decode = URLDecoder.decode(kotlin.text.StringsKt.substringBefore(pair, '=', pair), "UTF-8");
                            String lowerCase = decode.toLowerCase(Locale.ROOT);
                            if (sensitiveKeys.contains(lowerCase)) {
                                break checks;
                            }
                        }
                        // Set only after every query piece has been looked up without a match.
                        safe = true;
                    }
                }
            }
            result = safe;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // Boolean.FALSE stands in whenever result is an kotlin.Result.Failure. Any other result is the Boolean
        // computed inside the try.
        Object obj = Boolean.FALSE;
        if (!(result instanceof kotlin.Result.Failure)) {
            obj = result;
        }
        return ((Boolean) obj).booleanValue();
    }

    /**
     * Checks run top-down and stop at the first failure. The order is: symbol and currency
     * patterns, canvas expression, globals and states, component count and identity, node and font
     * totals, font names, resolved layer count, each component on its own, every node's layout,
     * artwork, path and tap, and finally the sources. Many failures share the message "Failed
     * requirement.".
     */
    public static void validateDocument(WidgetDocument document) {
        // The Xp.u calls take the regexes for the stock symbol and the two currency codes. The
        // symbol allows 1 to 30 characters from upper-case letters, digits and . ^ = _ -, and each
        // currency allows three upper-case letters such as "USD". If any call returns false,
        // control falls to the outermost throw at the end.
        if (Xp.u("[A-Z0-9.^=_-]{1,30}", "compile(...)", document.getStockSymbol(), "input", document.getStockSymbol()) && Xp.u("[A-Z]{3}", "compile(...)", document.getCurrencyBase(), "input", document.getCurrencyBase()) && Xp.u("[A-Z]{3}", "compile(...)", document.getCurrencyQuote(), "input", document.getCurrencyQuote())) {
            // The canvas background expression has the same 1024 limit that validateValue applies
            // to value expressions.
            if (document.getCanvas().getBackgroundExpression().length() > 1024) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Globals and states are validated as separate lists, so keys need only be unique
            // within each list; a state may share a key with a global.
            validateGlobals(document.getGlobals());
            validateGlobals(document.getStates());
            List<StudioGlobal> states = document.getStates();
            // A state's value must have an expression and a binding that both satisfy StringsKt.isBlank,
            // so its starting value never comes from a computed or bound source.
            for (StudioGlobal studioGlobal : states) {
                if (!kotlin.text.StringsKt.isBlank(studioGlobal.getValue().getExpression()) || !kotlin.text.StringsKt.isBlank(studioGlobal.getValue().getBinding())) {
                    throw new IllegalArgumentException("State needs a fixed initial value");
                }
            }
            // At most 24 components are allowed; more than that ends at the throw near the end of
            // the method.
            if (document.getComponents().size() <= 24) {
                Iterable<StudioComponent> components = document.getComponents();
                ArrayList componentKeys = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(components, 10));
                for (StudioComponent studioComponent : components) {
                    // Each component is keyed by its id together with its version, combined with
                    // TuplesKt.to. So one id may appear at versions 1 and 2, but the same id and
                    // version twice is rejected.
                    componentKeys.add(kotlin.TuplesKt.to(studioComponent.getId(), Integer.valueOf(studioComponent.getVersion())));
                }
                if (kotlin.collections.CollectionsKt.distinct(componentKeys).size() != document.getComponents().size()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Document nodes plus every component's nodes may total at most 400. For example
                // 300 top-level nodes plus two components of 60 nodes each gives 420 and is
                // refused.
                int componentNodeCount = 0;
                for (StudioComponent studioComponent : document.getComponents()) {
                    componentNodeCount += studioComponent.getNodes().size();
                }
                if (document.getNodes().size() + componentNodeCount > 400) {
                    throw new IllegalArgumentException("Component library is too large");
                }
                // Asset names are tested with StringsKt.endsWith against ".font", and at most 32 may pass
                // that test. The isEmpty shortcut only skips the loop for empty collections; the
                // count is the same either way.
                Iterable<String> assets = document.assets();
                int fontAssets = 0;
                if (!(assets instanceof Collection) || !((Collection) assets).isEmpty()) {
                    Iterator<String> it = assets.iterator();
                    while (it.hasNext()) {
                        if (kotlin.text.StringsKt.endsWith(it.next(), ".font", false)) {
                            fontAssets++;
                            if (fontAssets < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                if (fontAssets > 32) {
                    throw new IllegalArgumentException("A design can use up to 32 imported fonts");
                }
                // Up to 32 font-name entries. Each key must be 64 lower-case hex characters
                // followed by ".font", and each display name must be 1 to 80 characters.
                if (document.getFontNames().size() <= 32) {
                    Map<String, String> fontNames = document.getFontNames();
                    for (Map.Entry<String, String> entry : fontNames.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (!Xp.u("[a-f0-9]{64}\\.font", "compile(...)", key, "input", key) || !(1 <= value.length() && value.length() < 81)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                    // Component instances count as one layer plus the layers of their component
                    int layerCount = 0;
                    // This counts layers as they will be once component instances are expanded.
                    // For example 10 plain nodes plus one instance of a 20-node component gives 10
                    // + 21 = 31. An instance whose component is not found counts as 1 here; later
                    // the node loop rejects it with "Missing component version". This limit of 300
                    // is separate from the raw limit of 400 nodes.
                    for (StudioNode studioNode : document.getNodes()) {
                        if (studioNode.getKind() == NodeKind.COMPONENT) {
                            StudioComponent studioComponent3 = null;
                            for (StudioComponent candidate : document.getComponents()) {
                                if (Objects.equals(candidate.getId(), studioNode.getComponent().getId()) && candidate.getVersion() == studioNode.getComponent().getVersion()) {
                                    studioComponent3 = candidate;
                                    break;
                                }
                            }
                            layerCount += (studioComponent3 != null ? studioComponent3.getNodes().size() : 0) + 1;
                        } else {
                            layerCount++;
                        }
                    }
                    if (layerCount > 300) {
                        throw new IllegalArgumentException("A resolved design can contain up to 300 layers");
                    }
                    for (StudioComponent studioComponent4 : document.getComponents()) {
                        // Each component needs a matching id, a version from 1 to 10000, a name of
                        // 1 to 80 characters, and a finite width and height from 1 to 4000.
                        if (!ID_PATTERN.matches(studioComponent4.getId()) || 1 > studioComponent4.getVersion() || studioComponent4.getVersion() >= 10001 || 1 > studioComponent4.getName().length() || studioComponent4.getName().length() >= 81 || Float.isInfinite(studioComponent4.getWidth()) || Float.isNaN(studioComponent4.getWidth()) || Float.isInfinite(studioComponent4.getHeight()) || Float.isNaN(studioComponent4.getHeight()) || studioComponent4.getWidth() < 1.0f || studioComponent4.getWidth() > 4000.0f || studioComponent4.getHeight() < 1.0f || studioComponent4.getHeight() > 4000.0f) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        boolean hasInstance = false;
                        for (StudioNode componentNode : studioComponent4.getNodes()) {
                            if (componentNode.getKind() == NodeKind.COMPONENT) {
                                hasInstance = true;
                                break;
                            }
                        }
                        // A component must hold 1 to 100 nodes, none of kind COMPONENT, so
                        // instances never nest. Because of this, only top-level document nodes can
                        // reach the instance branch of the node loop. The one message covers both
                        // the size and the nesting breach.
                        if (1 > studioComponent4.getNodes().size() || studioComponent4.getNodes().size() >= 101 || hasInstance) {
                            throw new IllegalArgumentException("Components cannot contain component instances");
                        }
                        // A component may carry up to 8 feeds. Each must be an RSS source that is
                        // not enabled, with either an empty URL or one that isSafeUrl accepts.
                        if (studioComponent4.getFeeds().size() > 8) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        for (StudioSource source : studioComponent4.getFeeds()) {
                            if (!(source.getKind() == SourceKind.RSS && !source.getEnabled() && (source.getUrl().length() == 0 || isSafeUrl(source.getUrl())))) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                        }
                        // There may be up to 5 quick inputs, with no duplicates, and every one
                        // must name the key of an input the component declares.
                        if (studioComponent4.getQuickInputs().size() > 5 || kotlin.collections.CollectionsKt.distinct(studioComponent4.getQuickInputs()).size() != studioComponent4.getQuickInputs().size()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        for (String quickInput : studioComponent4.getQuickInputs()) {
                            boolean declared = false;
                            for (StudioGlobal input : studioComponent4.getInputs()) {
                                if (Objects.equals(input.getKey(), quickInput)) {
                                    declared = true;
                                    break;
                                }
                            }
                            if (!declared) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                        }
                        // The component's inputs and states follow the same rules as document
                        // globals. Its states must also carry no expression or binding.
                        validateGlobals(studioComponent4.getInputs());
                        validateGlobals(studioComponent4.getStates());
                        List<StudioGlobal> states2 = studioComponent4.getStates();
                        for (StudioGlobal studioGlobal2 : states2) {
                            if (!kotlin.text.StringsKt.isBlank(studioGlobal2.getValue().getExpression()) || !kotlin.text.StringsKt.isBlank(studioGlobal2.getValue().getBinding())) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                        }
                        // Up to 40 binding inputs. Each key must be a declared input, and each
                        // value must be a reference that isBindingReference accepts, such as
                        // "globals.accent".
                        if (studioComponent4.getBindingInputs().size() <= 40) {
                            Map<String, String> bindingInputs = studioComponent4.getBindingInputs();
                            for (Map.Entry<String, String> entry2 : bindingInputs.entrySet()) {
                                String key2 = entry2.getKey();
                                String value2 = entry2.getValue();
                                boolean declared = false;
                                for (StudioGlobal input : studioComponent4.getInputs()) {
                                    if (Objects.equals(input.getKey(), key2)) {
                                        declared = true;
                                        break;
                                    }
                                }
                                if (!declared || !isBindingReference(value2)) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                            }
                            // Validate the component as a standalone document with the design's globals and sources
                            ArrayList<StudioGlobal> extraInputs = new ArrayList<>();
                            for (StudioGlobal input : studioComponent4.getInputs()) {
                                boolean shadowed = false;
                                for (StudioGlobal global : document.getGlobals()) {
                                    if (Objects.equals(global.getKey(), input.getKey())) {
                                        shadowed = true;
                                        break;
                                    }
                                }
                                if (!shadowed) {
                                    extraInputs.add(input);
                                }
                            }
                            // The component's globals are built by CollectionsKt.plus from the document
                            // globals and the inputs that survived.
                            List<StudioGlobal> componentGlobals = kotlin.collections.CollectionsKt.plus(document.getGlobals(), extraInputs);
                            // A component with feeds of its own sees only those feeds. One with
                            // none sees the document's sources.
                            List<StudioSource> componentSources = !studioComponent4.getFeeds().isEmpty() ? studioComponent4.getFeeds() : document.getSources();
                            // For each key, the first state reached is kept, because HashSet.add
                            // returns false for later ones. The sequence comes from CollectionsKt.plus with
                            // the component's states passed before the document's.
                            HashSet<String> seenStateKeys = new HashSet<>();
                            ArrayList<StudioGlobal> componentStates = new ArrayList<>();
                            for (Object stateObject : kotlin.collections.CollectionsKt.plus(studioComponent4.getStates(), document.getStates())) {
                                StudioGlobal state = (StudioGlobal) stateObject;
                                if (seenStateKeys.add(state.getKey())) {
                                    componentStates.add(state);
                                }
                            }
                            // The stand-alone document carries the component's id, name, nodes and
                            // font names with the merged globals, sources and states. Its other
                            // arguments are nulls, zeros, false and a fixed number. Any exception
                            // thrown by WidgetDesignCodec.validateDocument propagates unchanged.
                            WidgetDesignCodec.validateDocument(WidgetDocument.standalone(studioComponent4.getId(), studioComponent4.getName(), studioComponent4.getNodes(), componentGlobals, componentSources, componentStates, studioComponent4.getFontNames()));
                        } else {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                    // The layout, artwork, path, expression and tap checks below run over the
                    // document nodes followed by every component node gathered with CollectionsKt.addAll, so
                    // component layers meet the same limits.
                    List<StudioNode> nodes = document.getNodes();
                    Iterable<StudioComponent> components2 = document.getComponents();
                    ArrayList arrayList = new ArrayList();
                    for (StudioComponent studioComponent5 : components2) {
                        kotlin.collections.CollectionsKt.addAll(arrayList, studioComponent5.getNodes());
                    }
                    for (StudioNode node : (List<StudioNode>) kotlin.collections.CollectionsKt.plus(nodes, arrayList)) {
                        StudioNodeLayout layout = node.getLayout();
                        // Only IMAGE and RECTANGLE nodes may set fillContainer.
                        if (!layout.getFillContainer() || kotlin.collections.SetsKt.setOf(new NodeKind[]{NodeKind.IMAGE, NodeKind.RECTANGLE}).contains(node.getKind())) {
                            // fillGroupWidth is allowed only on a TEXT node that has a parent id.
                            if (!layout.getFillGroupWidth() || (node.getKind() == NodeKind.TEXT && node.getParentId() != null)) {
                                if (layout.getHorizontal() == null || layout.getVertical() == null || layout.getStack() == null || layout.getAlignment() == null || layout.getJustify() == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                // Each value must be finite and within range, both bounds
                                // inclusive. Reference width and height must be 1 to 4000, gap and
                                // padding 0 to 500, and grow 0 to 100. Either failure gives
                                // "Failed requirement.".
                                for (Object layoutValue : kotlin.collections.CollectionsKt.listOf(new Float[]{Float.valueOf(layout.getReferenceWidth()), Float.valueOf(layout.getReferenceHeight()), Float.valueOf(layout.getGap()), Float.valueOf(layout.getPadding()), Float.valueOf(layout.getGrow())})) {
                                    float floatValue = ((Number) layoutValue).floatValue();
                                    if (Float.isInfinite(floatValue) || Float.isNaN(floatValue)) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                }
                                if ((1.0f <= layout.getReferenceWidth() && layout.getReferenceWidth() <= 4000.0f) && (1.0f <= layout.getReferenceHeight() && layout.getReferenceHeight() <= 4000.0f) && ((0.0f <= layout.getGap() && layout.getGap() <= 500.0f) && ((0.0f <= layout.getPadding() && layout.getPadding() <= 500.0f) && (0.0f <= layout.getGrow() && layout.getGrow() <= 100.0f)))) {
                                    StudioArtwork artwork = node.getStyle().getArtwork();
                                    // The gradient, mask and text outline gradient objects must
                                    // all be present before any of their numbers are read.
                                    if (artwork.getGradient() == null || artwork.getMask() == null || artwork.getTextOutlineGradient() == null) {
                                        throw new IllegalArgumentException("Required value was null.");
                                    }
                                    if (Float.isInfinite(artwork.getTextOutlineWidth()) || Float.isNaN(artwork.getTextOutlineWidth())) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    } else if ((0.0f <= artwork.getTextOutlineWidth() && artwork.getTextOutlineWidth() <= 12.0f) && (0 <= artwork.getTextOutlineColor() && artwork.getTextOutlineColor() < 4294967296L) && (0 <= artwork.getTextOutlineEndColor() && artwork.getTextOutlineEndColor() < 4294967296L)) {
                                        if (Float.isInfinite(artwork.getTextOutlineGradientAngle()) || Float.isNaN(artwork.getTextOutlineGradientAngle())) {
                                            throw new IllegalArgumentException("Failed requirement.");
                                        } else if (0.0f <= artwork.getTextOutlineGradientAngle() && artwork.getTextOutlineGradientAngle() <= 360.0f) {
                                            // The end colour and the shadow colour use the same
                                            // unsigned 32-bit range as the outline colours.
                                            if (0 <= artwork.getEndColor() && artwork.getEndColor() < 4294967296L) {
                                                if (0 <= artwork.getShadowColor() && artwork.getShadowColor() < 4294967296L) {
                                                    // All eight values are first checked for being
                                                    // finite. Their ranges are checked together further
                                                    // down, after the gradient and outline ones.
                                                    for (Object artworkValue : kotlin.collections.CollectionsKt.listOf(new Float[]{Float.valueOf(artwork.getGradientAngle()), Float.valueOf(artwork.getShadowBlur()), Float.valueOf(artwork.getShadowX()), Float.valueOf(artwork.getShadowY()), Float.valueOf(artwork.getSaturation()), Float.valueOf(artwork.getBrightness()), Float.valueOf(artwork.getContrast()), Float.valueOf(artwork.getTextArc())})) {
                                                        float floatValue = ((Number) artworkValue).floatValue();
                                                        if (Float.isInfinite(floatValue) || Float.isNaN(floatValue)) {
                                                            throw new IllegalArgumentException("Failed requirement.");
                                                        }
                                                    }
                                                    if (Float.isInfinite(artwork.getGradientWidth()) || Float.isNaN(artwork.getGradientWidth())) {
                                                        throw new IllegalArgumentException("Failed requirement.");
                                                    } else if (0.0f <= artwork.getGradientWidth() && artwork.getGradientWidth() <= 100.0f) {
                                                        if (Float.isInfinite(artwork.getGradientOffset()) || Float.isNaN(artwork.getGradientOffset())) {
                                                            throw new IllegalArgumentException("Failed requirement.");
                                                        } else if (0.0f <= artwork.getGradientOffset() && artwork.getGradientOffset() <= 100.0f) {
                                                            for (Object outlineValue : kotlin.collections.CollectionsKt.listOf(new Float[]{Float.valueOf(artwork.getTextOutlineGradientWidth()), Float.valueOf(artwork.getTextOutlineGradientOffset())})) {
                                                                float floatValue = ((Number) outlineValue).floatValue();
                                                                if (Float.isInfinite(floatValue) || Float.isNaN(floatValue) || !(0.0f <= floatValue) || !(floatValue <= 100.0f)) {
                                                                    throw new IllegalArgumentException("Failed requirement.");
                                                                }
                                                            }
                                                            // Shadow blur must be 0 to 80 and both shadow
                                                            // offsets within plus or minus 200. Saturation must
                                                            // be 0 to 2, brightness -1 to 1, contrast 0 to 3,
                                                            // and the text arc within plus or minus 330.
                                                            if (0.0f <= artwork.getShadowBlur() && artwork.getShadowBlur() <= 80.0f && (-200.0f <= artwork.getShadowX() && artwork.getShadowX() <= 200.0f) && (-200.0f <= artwork.getShadowY() && artwork.getShadowY() <= 200.0f) && ((0.0f <= artwork.getSaturation() && artwork.getSaturation() <= 2.0f) && ((-1.0f <= artwork.getBrightness() && artwork.getBrightness() <= 1.0f) && ((0.0f <= artwork.getContrast() && artwork.getContrast() <= 3.0f) && (-330.0f <= artwork.getTextArc() && artwork.getTextArc() <= 330.0f))))) {
                                                                // The mask path only gets the lexical
                                                                // validatePathData screen, not the grammar of
                                                                // validateSvgPath.
                                                                validatePathData(artwork.getMaskPath());
                                                                if (Float.isInfinite(artwork.getGlassBlur()) || Float.isNaN(artwork.getGlassBlur())) {
                                                                    throw new IllegalArgumentException("Failed requirement.");
                                                                } else if (0.0f <= artwork.getGlassBlur() && artwork.getGlassBlur() <= 36.0f) {
                                                                    if (Float.isInfinite(artwork.getGlassCoat()) || Float.isNaN(artwork.getGlassCoat())) {
                                                                        throw new IllegalArgumentException("Failed requirement.");
                                                                    } else if (0.0f <= artwork.getGlassCoat() && artwork.getGlassCoat() <= 1.0f) {
                                                                        if (0 <= artwork.getGlassTint() && artwork.getGlassTint() < 4294967296L) {
                                                                            if (Float.isInfinite(artwork.getGlassOpacity()) || Float.isNaN(artwork.getGlassOpacity())) {
                                                                                throw new IllegalArgumentException("Failed requirement.");
                                                                            } else if (0.0f <= artwork.getGlassOpacity() && artwork.getGlassOpacity() <= 1.0f) {
                                                                                // The node path gets the same lexical screen as the
                                                                                // mask. Its width and height must then be finite and
                                                                                // from 1 to 10000.
                                                                                validatePathData(node.getPath());
                                                                                if (Float.isInfinite(node.getPathWidth()) || Float.isNaN(node.getPathWidth())) {
                                                                                    throw new IllegalArgumentException("Failed requirement.");
                                                                                } else if (Float.isInfinite(node.getPathHeight()) || Float.isNaN(node.getPathHeight())) {
                                                                                    throw new IllegalArgumentException("Failed requirement.");
                                                                                } else if (1.0f <= node.getPathWidth() && node.getPathWidth() <= 10000.0f && 1.0f <= node.getPathHeight() && node.getPathHeight() <= 10000.0f) {
                                                                                    // The visibility, colour and font-size expressions
                                                                                    // are each limited to 1024 characters, matching
                                                                                    // other expression limits.
                                                                                    for (Object expression : kotlin.collections.CollectionsKt.listOf(new String[]{node.getVisibilityExpression(), node.getStyle().getColorExpression(), node.getStyle().getFontSizeExpression()})) {
                                                                                        if (((String) expression).length() > 1024) {
                                                                                            throw new IllegalArgumentException("Failed requirement.");
                                                                                        }
                                                                                    }
                                                                                    // The tap value may be at most 2000 characters, the
                                                                                    // same as a literal.
                                                                                    if (node.getTap().getValue().length() <= 2000) {
                                                                                        if (node.getKind() == NodeKind.COMPONENT) {
                                                                                            // An instance must point at a component with exactly
                                                                                            // the same id and version; a match on id alone is
                                                                                            // not enough.
                                                                                            StudioComponent matched = null;
                                                                                            for (StudioComponent studioComponent6 : document.getComponents()) {
                                                                                                if (Objects.equals(studioComponent6.getId(), node.getComponent().getId()) && studioComponent6.getVersion() == node.getComponent().getVersion()) {
                                                                                                    matched = studioComponent6;
                                                                                                    break;
                                                                                                }
                                                                                            }
                                                                                            if (matched == null) {
                                                                                                throw new IllegalArgumentException("Missing component version");
                                                                                            }
                                                                                            // The instance may set up to 40 inputs, each with a
                                                                                            // KEY_PATTERN key and a value that fits
                                                                                            // validateValue. It may have up to 8 feed-key
                                                                                            // entries and up to 40 state-key entries, with both
                                                                                            // sides of every entry matching KEY_PATTERN.
                                                                                            if (node.getComponent().getInputs().size() <= 40) {
                                                                                                for (Map.Entry<String, StudioValue> entry3 : node.getComponent().getInputs().entrySet()) {
                                                                                                    String key3 = entry3.getKey();
                                                                                                    StudioValue value3 = entry3.getValue();
                                                                                                    if (KEY_PATTERN.matches(key3)) {
                                                                                                        validateValue(value3);
                                                                                                    } else {
                                                                                                        throw new IllegalArgumentException("Failed requirement.");
                                                                                                    }
                                                                                                }
                                                                                                if (node.getComponent().getFeedKeys().size() <= 8) {
                                                                                                    Map<String, String> feedKeys = node.getComponent().getFeedKeys();
                                                                                                    for (Map.Entry<String, String> entry4 : feedKeys.entrySet()) {
                                                                                                        String key4 = entry4.getKey();
                                                                                                        String value4 = entry4.getValue();
                                                                                                        if (!KEY_PATTERN.matches(key4) || !KEY_PATTERN.matches(value4)) {
                                                                                                            throw new IllegalArgumentException("Failed requirement.");
                                                                                                        }
                                                                                                    }
                                                                                                    if (node.getComponent().getStateKeys().size() <= 40) {
                                                                                                        Map<String, String> stateKeys = node.getComponent().getStateKeys();
                                                                                                        for (Map.Entry<String, String> entry5 : stateKeys.entrySet()) {
                                                                                                            String key5 = entry5.getKey();
                                                                                                            String value5 = entry5.getValue();
                                                                                                            if (!KEY_PATTERN.matches(key5) || !KEY_PATTERN.matches(value5)) {
                                                                                                                throw new IllegalArgumentException("Failed requirement.");
                                                                                                            }
                                                                                                        }
                                                                                                        // This second search uses the same id and version
                                                                                                        // test over the same component list as the search
                                                                                                        // above. Since that search found a match, it ends on
                                                                                                        // the same component instead of throwing.
                                                                                                        Iterator<StudioComponent> componentIterator = document.getComponents().iterator();
                                                                                                        StudioComponent studioComponent7;
                                                                                                        do {
                                                                                                            if (!componentIterator.hasNext()) {
                                                                                                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                                                                            }
                                                                                                            studioComponent7 = componentIterator.next();
                                                                                                        } while (!Objects.equals(studioComponent7.getId(), node.getComponent().getId()) || studioComponent7.getVersion() != node.getComponent().getVersion());
                                                                                                        // Depth of the instance plus the deepest layer inside its component
                                                                                                        int nodeDepth = nodeDepth(node, document.getNodes()) + 1;
                                                                                                        Iterator<StudioNode> componentNodes = studioComponent7.getNodes().iterator();
                                                                                                        Integer maxDepth;
                                                                                                        if (!componentNodes.hasNext()) {
                                                                                                            maxDepth = null;
                                                                                                        } else {
                                                                                                            maxDepth = nodeDepth(componentNodes.next(), studioComponent7.getNodes());
                                                                                                            while (componentNodes.hasNext()) {
                                                                                                                Integer depth = nodeDepth(componentNodes.next(), studioComponent7.getNodes());
                                                                                                                if (maxDepth.compareTo(depth) < 0) {
                                                                                                                    maxDepth = depth;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        if (nodeDepth + (maxDepth != null ? maxDepth.intValue() : 0) > 8) {
                                                                                                            throw new IllegalArgumentException("Expanded block exceeds the group depth limit");
                                                                                                        }
                                                                                                    } else {
                                                                                                        throw new IllegalArgumentException("Failed requirement.");
                                                                                                    }
                                                                                                } else {
                                                                                                    throw new IllegalArgumentException("Failed requirement.");
                                                                                                }
                                                                                            } else {
                                                                                                throw new IllegalArgumentException("Failed requirement.");
                                                                                            }
                                                                                        }
                                                                                        // For TASKER taps, the target name is limited to 120
                                                                                        // characters.
                                                                                        if (node.getTap().getKind() == TapKind.TASKER && node.getTap().getTarget().length() > 120) {
                                                                                            throw new IllegalArgumentException("Tasker task name is too long");
                                                                                        }
                                                                                    } else {
                                                                                        throw new IllegalArgumentException("Failed requirement.");
                                                                                    }
                                                                                } else {
                                                                                    throw new IllegalArgumentException("Failed requirement.");
                                                                                }
                                                                            } else {
                                                                                throw new IllegalArgumentException("Failed requirement.");
                                                                            }
                                                                        } else {
                                                                            throw new IllegalArgumentException("Failed requirement.");
                                                                        }
                                                                    } else {
                                                                        throw new IllegalArgumentException("Failed requirement.");
                                                                    }
                                                                } else {
                                                                    throw new IllegalArgumentException("Failed requirement.");
                                                                }
                                                            } else {
                                                                throw new IllegalArgumentException("Failed requirement.");
                                                            }
                                                        } else {
                                                            throw new IllegalArgumentException("Failed requirement.");
                                                        }
                                                    } else {
                                                        throw new IllegalArgumentException("Failed requirement.");
                                                    }
                                                } else {
                                                    throw new IllegalArgumentException("Failed requirement.");
                                                }
                                            } else {
                                                throw new IllegalArgumentException("Failed requirement.");
                                            }
                                        } else {
                                            throw new IllegalArgumentException("Failed requirement.");
                                        }
                                    } else {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                            } else {
                                throw new IllegalArgumentException("Only text in a group can fill the group width");
                            }
                        } else {
                            throw new IllegalArgumentException("Only image and background card layers can fill their container");
                        }
                    }
                    // At most 8 sources. Their keys must be unique, and separately their ids must
                    // be unique, both judged by comparing the size from CollectionsKt.distinct with the source
                    // count.
                    if (document.getSources().size() <= 8) {
                        Iterable<StudioSource> sources = document.getSources();
                        ArrayList sourceKeys = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sources, 10));
                        for (StudioSource studioSource : sources) {
                            sourceKeys.add(studioSource.getKey());
                        }
                        if (kotlin.collections.CollectionsKt.distinct(sourceKeys).size() != document.getSources().size()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        Iterable<StudioSource> sources1 = document.getSources();
                        ArrayList sourceIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sources1, 10));
                        for (StudioSource studioSource : sources1) {
                            sourceIds.add(studioSource.getId());
                        }
                        if (kotlin.collections.CollectionsKt.distinct(sourceIds).size() != document.getSources().size()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        } else {
                            for (StudioSource studioSource2 : document.getSources()) {
                                if (studioSource2.getKind() == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                // Each source needs a non-null kind, an id matching ID_PATTERN, a
                                // key matching KEY_PATTERN and a name of 1 to 80 characters.
                                // isSafeUrl is not applied to document sources here.
                                if (ID_PATTERN.matches(studioSource2.getId()) && KEY_PATTERN.matches(studioSource2.getKey()) && 1 <= studioSource2.getName().length() && studioSource2.getName().length() < 81) {
                                    // The URL may be at most 2000 characters and is checked with
                                    // StringsKt.contains for newline and carriage-return characters.
                                    if (!(studioSource2.getUrl().length() <= 2000) || kotlin.text.StringsKt.contains(studioSource2.getUrl(), '\n', false) || kotlin.text.StringsKt.contains(studioSource2.getUrl(), '\r', false)) {
                                        throw new IllegalArgumentException("Invalid source URL");
                                    }
                                    // The refresh interval must be 15 to 1440 minutes. The stale
                                    // time must be at least the interval and at most 10080. There
                                    // must be 1 to 12 fields. For example, an interval of 60 with
                                    // a stale time of 30 fails.
                                    if (15 <= studioSource2.getIntervalMinutes() && studioSource2.getIntervalMinutes() < 1441 && studioSource2.getIntervalMinutes() <= studioSource2.getStaleMinutes() && studioSource2.getStaleMinutes() < 10081 && 1 <= studioSource2.getFields().size() && studioSource2.getFields().size() < 13) {
                                        Iterable<StudioSourceField> fields = studioSource2.getFields();
                                        ArrayList fieldKeys = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fields, 10));
                                        for (StudioSourceField field : fields) {
                                            fieldKeys.add(field.getKey());
                                        }
                                        if (kotlin.collections.CollectionsKt.distinct(fieldKeys).size() == studioSource2.getFields().size()) {
                                            // Field keys are unique. Each field needs a type, a
                                            // KEY_PATTERN key, a path of at most 200 characters
                                            // and a fallback of at most 2000.
                                            for (StudioSourceField studioSourceField : studioSource2.getFields()) {
                                                if (studioSourceField.getType() == null) {
                                                    throw new IllegalArgumentException("Required value was null.");
                                                }
                                                if (!KEY_PATTERN.matches(studioSourceField.getKey()) || studioSourceField.getPath().length() > 200 || studioSourceField.getFallback().length() > 2000) {
                                                    throw new IllegalArgumentException("Failed requirement.");
                                                }
                                            }
                                            // Every source, whatever its kind, must carry base and
                                            // quote currency codes of three upper-case letters.
                                            if (!Xp.u("[A-Z]{3}", "compile(...)", studioSource2.getBaseCurrency(), "input", studioSource2.getBaseCurrency()) || !Xp.u("[A-Z]{3}", "compile(...)", studioSource2.getQuoteCurrency(), "input", studioSource2.getQuoteCurrency())) {
                                                throw new IllegalArgumentException("Failed requirement.");
                                            }
                                            // Skips the throw below. That throw is reached when
                                            // the interval, stale or field-count ranges fail or
                                            // when field keys repeat.
                                            continue;
                                        }
                                    }
                                    throw new IllegalArgumentException("Failed requirement.");
                                } else {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                            }
                            // The only successful exit from the method.
                            return;
                        }
                    } else {
                        // Reached when there are more than 8 sources.
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
                // Reached when there are more than 32 font names.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Reached when there are more than 24 components.
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Reached when the stock symbol or either currency code fails its pattern.
        throw new IllegalArgumentException("Failed requirement.");
    }

    // Counts the ancestors of a node, stopping after 9 levels.
    public static final int nodeDepth(StudioNode node, List<StudioNode> all) {
        StudioNode studioNode;
        // The walk climbs parent ids from the node itself and resolves each one by searching the
        // given list.
        String parentId = node.getParentId();
        int depth = 0;
        // depth rises before the lookup, so a parent id that matches no node still counts one
        // level and then ends the walk. For example, a node whose parent "g1" is absent gets 1,
        // and a chain a to b to root c gives a the value 2. The depth <= 8 test caps the result at
        // 9, which also ends walks around a parent cycle.
        while (parentId != null && depth <= 8) {
            depth++;
            Iterator<StudioNode> it = all.iterator();
            while (true) {
                if (!it.hasNext()) {
                    studioNode = null;
                    break;
                }
                studioNode = it.next();
                // When several nodes share an id, the first one in list order is taken as the
                // parent.
                if (Objects.equals(studioNode.getId(), parentId)) {
                    break;
                }
            }
            StudioNode n = studioNode;
            parentId = n != null ? n.getParentId() : null;
        }
        return depth;
    }
}
