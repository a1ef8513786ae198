/*
 * Holds one game record exchanged with a SOAP service through the ksoap2 library: an integer ID, a
 * creation date kept as text, a played flag, a game number and forty-nine integers named number00
 * to number48. The SoapObject constructor copies each property it finds in a parsed response into
 * the field of the same name, converting text or already-typed values. For sending, ksoap2's
 * serializer walks indexes 0 to getPropertyCount() minus one, asking getPropertyInfo for each name
 * and type and getProperty for each value. Those three methods must therefore describe the same 53
 * properties in the same order. setProperty and the inner-text methods keep no state.
 */
package com.talratix.ninenumbers.WS;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Each public field maps to one SOAP property of the same name. The wire order comes from the
 * index switches below, not from the order of declaration here, so playedGame being declared first
 * does not make it index 0.
 */
public class Games implements KvmSerializable {
    /**
     * Reported at index 2 as a boolean property. It stays false when the response lacks it, holds
     * null, or carries any text other than true.
     */
    public boolean playedGame;
    /**
     * Index 3, an integer property that defaults to 0 when absent from the response.
     */
    public int gameNumber;
    /**
     * number00 through number48 are forty-nine integer properties. numberNN sits at index NN plus
     * 4 in getProperty and getPropertyInfo, so number00 is index 4 and number48 is index 52. Each
     * defaults to 0 when the response omits it.
     */
    public int number00;
    public int number01;
    public int number02;
    public int number03;
    public int number04;
    public int number05;
    public int number06;
    public int number07;
    public int number08;
    public int number09;
    public int number10;
    public int number11;
    public int number12;
    public int number13;
    public int number14;
    public int number15;
    public int number16;
    public int number17;
    public int number18;
    public int number19;
    public int number20;
    public int number21;
    public int number22;
    public int number23;
    public int number24;
    public int number25;
    public int number26;
    public int number27;
    public int number28;
    public int number29;
    public int number30;
    public int number31;
    public int number32;
    public int number33;
    public int number34;
    public int number35;
    public int number36;
    public int number37;
    public int number38;
    public int number39;
    public int number40;
    public int number41;
    public int number42;
    public int number43;
    public int number44;
    public int number45;
    public int number46;
    public int number47;
    public int number48;
    /**
     * Index 0 and the first property serialized. As an int it cannot be null, so an unset ID reads
     * and is sent as 0.
     */
    public int gameID;
    /**
     * Index 1 and the only String property. It is kept as the raw text of the response with no
     * date parsing. It is null when the response omits it or when the SoapObject constructor
     * returns early.
     */
    public String gameCreateDate;

    /**
     * Leaves every field at its Java default: 0 for the integers, false for playedGame and null
     * for gameCreateDate. Because setProperty stores nothing, fields can only be filled afterwards
     * by direct assignment.
     */
    public Games() {
    }

    /**
     * Builds a record from a parsed SOAP response by checking each of the 53 property names in
     * turn. Every block follows the same rule. A missing property or null value leaves the field
     * at its default, a SoapPrimitive is converted from its text, and a value already held as a
     * Number, Boolean or String is cast into the field. A missing name never stops the later
     * blocks, but an exception in one block ends construction.
     */
    public Games(SoapObject soapObject) {
        // A null response yields the same all-default object as the no-argument constructor
        // instead of throwing.
        if (soapObject == null)
            return;
        // hasProperty is tested first so that an absent element is skipped and the field keeps its
        // default.
        if (soapObject.hasProperty("gameID")) {
            Object obj = soapObject.getProperty("gameID");
            // The class test is exact, so only an object whose runtime class is SoapPrimitive
            // takes the text path, where toString gives its text. For example, "42" parses to 42,
            // while text such as "4.2" or "abc" makes Integer.parseInt throw NumberFormatException
            // out of the constructor.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                gameID = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                gameID = (int) obj;
            }
        }
        // The date is accepted as SoapPrimitive text or as a String and is stored unchanged either
        // way. Any other object type leaves the field null.
        if (soapObject.hasProperty("gameCreateDate")) {
            Object obj = soapObject.getProperty("gameCreateDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                gameCreateDate = obj.toString();
            }
            else if (obj!= null && obj instanceof String){
                gameCreateDate = (String) obj;
            }
        }

        // Boolean.parseBoolean gives true only for the text true in any letter case, so "TRUE"
        // gives true but "1" or "yes" gives false. Unlike the integer blocks, this conversion
        // never throws.
        if (soapObject.hasProperty("playedGame")) {
            Object obj = soapObject.getProperty("playedGame");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                playedGame = Boolean.parseBoolean(obj.toString());
            }
            else if (obj!= null && obj instanceof Boolean){
                playedGame = (boolean) obj;
            }
        }

        // gameNumber uses the same integer rule as gameID. A non-numeric text value aborts
        // construction with NumberFormatException, so no object reaches the caller.
        if (soapObject.hasProperty("gameNumber")) {
            Object obj = soapObject.getProperty("gameNumber");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                gameNumber = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                gameNumber = (int) obj;
            }
        }

        // From here on, each block fills one of the forty-nine numberNN fields. The name read here
        // must match both the field written and the name returned by getPropertyInfo. Otherwise a
        // value written under one name would be read back into a different field, or not at all.
        if (soapObject.hasProperty("number00")) {
            Object obj = soapObject.getProperty("number00");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number00 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number00 = (int) obj;
            }
        }

        // Lookup keys keep the zero-padded two-digit form, so the key is "number01"; a key spelled
        // "number1" would find nothing and leave the field at 0.
        if (soapObject.hasProperty("number01")) {
            Object obj = soapObject.getProperty("number01");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number01 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number01 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number02")) {
            Object obj = soapObject.getProperty("number02");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number02 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number02 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number03")) {
            Object obj = soapObject.getProperty("number03");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number03 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number03 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number04")) {
            Object obj = soapObject.getProperty("number04");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number04 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number04 = (int) obj;
            }
        }

        // number05 is sent at index 9, which is its suffix 5 plus the four header properties.
        if (soapObject.hasProperty("number05")) {
            Object obj = soapObject.getProperty("number05");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number05 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number05 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number06")) {
            Object obj = soapObject.getProperty("number06");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number06 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number06 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number07")) {
            Object obj = soapObject.getProperty("number07");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number07 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number07 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number08")) {
            Object obj = soapObject.getProperty("number08");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number08 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number08 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number09")) {
            Object obj = soapObject.getProperty("number09");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number09 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number09 = (int) obj;
            }
        }

        // number10 is the first name whose suffix needs no padding; it is sent at index 14.
        if (soapObject.hasProperty("number10")) {
            Object obj = soapObject.getProperty("number10");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number10 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number10 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number11")) {
            Object obj = soapObject.getProperty("number11");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number11 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number11 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number12")) {
            Object obj = soapObject.getProperty("number12");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number12 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number12 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number13")) {
            Object obj = soapObject.getProperty("number13");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number13 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number13 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number14")) {
            Object obj = soapObject.getProperty("number14");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number14 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number14 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number15")) {
            Object obj = soapObject.getProperty("number15");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number15 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number15 = (int) obj;
            }
        }

        if (soapObject.hasProperty("number16")) {
            Object obj = soapObject.getProperty("number16");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number16 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number16 = (int) obj;
            }
        }
        // number17 maps to index 21 in both serializing switches. From this block on, the blocks
        // sit without blank lines between them but follow the same rule as the ones above.
        if (soapObject.hasProperty("number17")) {
            Object obj = soapObject.getProperty("number17");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number17 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number17 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number18")) {
            Object obj = soapObject.getProperty("number18");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number18 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number18 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number19")) {
            Object obj = soapObject.getProperty("number19");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number19 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number19 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number20")) {
            Object obj = soapObject.getProperty("number20");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number20 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number20 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number21")) {
            Object obj = soapObject.getProperty("number21");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number21 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number21 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number22")) {
            Object obj = soapObject.getProperty("number22");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number22 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number22 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number23")) {
            Object obj = soapObject.getProperty("number23");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number23 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number23 = (int) obj;
            }
        }
        // number24 is the middle of the forty-nine values and is sent at index 28.
        if (soapObject.hasProperty("number24")) {
            Object obj = soapObject.getProperty("number24");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number24 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number24 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number25")) {
            Object obj = soapObject.getProperty("number25");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number25 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number25 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number26")) {
            Object obj = soapObject.getProperty("number26");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number26 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number26 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number27")) {
            Object obj = soapObject.getProperty("number27");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number27 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number27 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number28")) {
            Object obj = soapObject.getProperty("number28");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number28 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number28 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number29")) {
            Object obj = soapObject.getProperty("number29");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number29 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number29 = (int) obj;
            }
        }
        // number30 is index 34. Adding or removing a numberNN field means editing this
        // constructor, both switches and the count of 53 together.
        if (soapObject.hasProperty("number30")) {
            Object obj = soapObject.getProperty("number30");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number30 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number30 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number31")) {
            Object obj = soapObject.getProperty("number31");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number31 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number31 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number32")) {
            Object obj = soapObject.getProperty("number32");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number32 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number32 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number33")) {
            Object obj = soapObject.getProperty("number33");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number33 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number33 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number34")) {
            Object obj = soapObject.getProperty("number34");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number34 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number34 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number35")) {
            Object obj = soapObject.getProperty("number35");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number35 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number35 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number36")) {
            Object obj = soapObject.getProperty("number36");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number36 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number36 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number37")) {
            Object obj = soapObject.getProperty("number37");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number37 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number37 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number38")) {
            Object obj = soapObject.getProperty("number38");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number38 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number38 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number39")) {
            Object obj = soapObject.getProperty("number39");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number39 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number39 = (int) obj;
            }
        }
        // number40 maps to index 44 on the way out.
        if (soapObject.hasProperty("number40")) {
            Object obj = soapObject.getProperty("number40");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number40 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number40 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number41")) {
            Object obj = soapObject.getProperty("number41");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number41 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number41 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number42")) {
            Object obj = soapObject.getProperty("number42");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number42 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number42 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number43")) {
            Object obj = soapObject.getProperty("number43");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number43 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number43 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number44")) {
            Object obj = soapObject.getProperty("number44");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number44 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number44 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number45")) {
            Object obj = soapObject.getProperty("number45");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number45 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number45 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number46")) {
            Object obj = soapObject.getProperty("number46");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number46 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number46 = (int) obj;
            }
        }
        if (soapObject.hasProperty("number47")) {
            Object obj = soapObject.getProperty("number47");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number47 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number47 = (int) obj;
            }
        }
        // The last block. number48 matches index 52, the highest index below the count of 53
        // returned by getPropertyCount.
        if (soapObject.hasProperty("number48")) {
            Object obj = soapObject.getProperty("number48");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                number48 = Integer.parseInt(obj.toString());
            }
            else if (obj!= null && obj instanceof Number){
                number48 = (int) obj;
            }
        }
    }

    /**
     * Returns the value for one serialization index, boxing the primitive fields as Integer or
     * Boolean. Indexes 0 to 3 are the header fields and 4 to 52 are number00 to number48. Any
     * other index matches no case and returns null. The order here must stay identical to
     * getPropertyInfo.
     */
    @Override
    public Object getProperty(int index) {
        // Stays null for an index outside 0 to 52, and also for index 1 when gameCreateDate was
        // never set.
        Object value = null;

        // For example, index 25 lands on number21 because 25 minus the four header indexes is 21.
        switch (index) {
            case 0:
                // Autoboxed to Integer, so an unset ID is returned as 0 rather than null.
                value = this.gameID;
                break;
            case 1:
                // The only case that can return null for an index in range, when the record has no
                // date.
                value = this.gameCreateDate;
                break;

            case 2:
                // Boxed to Boolean to match the BOOLEAN_CLASS type that getPropertyInfo declares
                // for index 2.
                value = this.playedGame;
                break;

            case 3:
                value = this.gameNumber;
                break;

            case 4:
                // First of the forty-nine numbers; the offset of 4 from here on comes from the
                // four header fields before it.
                value = this.number00;
                break;

            case 5:
                value = this.number01;
                break;
            case 6:
                value = this.number02;
                break;
            case 7:
                value = this.number03;
                break;
            case 8:
                value = this.number04;
                break;
            case 9:
                value = this.number05;
                break;
            case 10:
                value = this.number06;
                break;
            case 11:
                value = this.number07;
                break;
            case 12:
                value = this.number08;
                break;
            case 13:
                value = this.number09;
                break;
            case 14:
                // Index 14 holds number10, again the suffix plus 4.
                value = this.number10;
                break;
            case 15:
                value = this.number11;
                break;
            case 16:
                value = this.number12;
                break;
            case 17:
                value = this.number13;
                break;
            case 18:
                value = this.number14;
                break;
            case 19:
                value = this.number15;
                break;
            case 20:
                value = this.number16;
                break;
            case 21:
                value = this.number17;
                break;
            case 22:
                value = this.number18;
                break;
            case 23:
                value = this.number19;
                break;
            case 24:
                value = this.number20;
                break;
            case 25:
                value = this.number21;
                break;
            case 26:
                value = this.number22;
                break;
            case 27:
                value = this.number23;
                break;
            case 28:
                value = this.number24;
                break;
            case 29:
                value = this.number25;
                break;
            case 30:
                value = this.number26;
                break;
            case 31:
                value = this.number27;
                break;
            case 32:
                value = this.number28;
                break;
            case 33:
                value = this.number29;
                break;
            case 34:
                // Index 34 holds number30; the same pairing appears in getPropertyInfo at its case
                // 34.
                value = this.number30;
                break;
            case 35:
                value = this.number31;
                break;
            case 36:
                value = this.number32;
                break;
            case 37:
                value = this.number33;
                break;
            case 38:
                value = this.number34;
                break;
            case 39:
                value = this.number35;
                break;
            case 40:
                value = this.number36;
                break;
            case 41:
                value = this.number37;
                break;
            case 42:
                value = this.number38;
                break;
            case 43:
                value = this.number39;
                break;
            case 44:
                value = this.number40;
                break;
            case 45:
                value = this.number41;
                break;
            case 46:
                value = this.number42;
                break;
            case 47:
                value = this.number43;
                break;
            case 48:
                value = this.number44;
                break;
            case 49:
                value = this.number45;
                break;
            case 50:
                value = this.number46;
                break;
            case 51:
                value = this.number47;
                break;
            case 52:
                // Highest index returned; getPropertyCount must stay one above it.
                value = this.number48;
                break;
        }
        // Returns the boxed copy of the field as it was at call time, so later changes to an int
        // field do not change a value already returned.
        return value;
    }

    /**
     * Fixed at 53: the four header properties plus the forty-nine numberNN fields. ksoap2 uses it
     * as the bound when iterating, so a smaller value would leave the trailing numbers
     * unserialized. Any change to the switches must be matched here.
     */
    @Override
    public int getPropertyCount() {
        return 53;
    }

    /**
     * Fills in the name and declared type for one index, in the same order as getProperty. Only
     * info is written; the properties table is neither read nor changed. An index outside 0 to 52
     * leaves info untouched.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                // Declares integer type for the Integer that getProperty returns at index 0.
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "gameID";
                break;
            case 1:
                // STRING_CLASS matches the String that getProperty returns for index 1, even when
                // that value is null.
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "gameCreateDate";
                break;

            case 2:
                // Declared boolean to match the Boolean boxed by getProperty at index 2. The
                // constructor reads the same name back with Boolean.parseBoolean.
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "playedGame";
                break;

            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                // The name given here is the element name and is the same literal the constructor
                // passes to hasProperty.
                info.name = "gameNumber";
                break;

            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                // From index 4 on, every entry is INTEGER_CLASS. Its name is number followed by
                // the index minus 4 as two digits, so index 9 gives number05.
                info.name = "number00";
                break;

            case 5:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number01";
                break;
            case 6:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number02";
                break;
            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number03";
                break;
            case 8:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number04";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number05";
                break;
            case 10:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number06";
                break;
            case 11:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number07";
                break;
            case 12:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number08";
                break;
            case 13:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number09";
                break;
            case 14:
                info.type = PropertyInfo.INTEGER_CLASS;
                // Index 14 names number10; the padding rule produces the same digits once the
                // suffix reaches two figures.
                info.name = "number10";
                break;
            case 15:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number11";
                break;
            case 16:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number12";
                break;
            case 17:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number13";
                break;
            case 18:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number14";
                break;
            case 19:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number15";
                break;
            case 20:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number16";
                break;
            case 21:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number17";
                break;
            case 22:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number18";
                break;
            case 23:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number19";
                break;
            case 24:
                info.type = PropertyInfo.INTEGER_CLASS;
                // Index 24 names number20, matching getProperty's case 24.
                info.name = "number20";
                break;
            case 25:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number21";
                break;
            case 26:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number22";
                break;
            case 27:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number23";
                break;
            case 28:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number24";
                break;
            case 29:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number25";
                break;
            case 30:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number26";
                break;
            case 31:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number27";
                break;
            case 32:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number28";
                break;
            case 33:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number29";
                break;
            case 34:
                info.type = PropertyInfo.INTEGER_CLASS;
                // Index 34 names number30; a typo in any of these literals would send the value
                // under a name the constructor never reads.
                info.name = "number30";
                break;
            case 35:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number31";
                break;
            case 36:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number32";
                break;
            case 37:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number33";
                break;
            case 38:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number34";
                break;
            case 39:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number35";
                break;
            case 40:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number36";
                break;
            case 41:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number37";
                break;
            case 42:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number38";
                break;
            case 43:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number39";
                break;
            case 44:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number40";
                break;
            case 45:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number41";
                break;
            case 46:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number42";
                break;
            case 47:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number43";
                break;
            case 48:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number44";
                break;
            case 49:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number45";
                break;
            case 50:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number46";
                break;
            case 51:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "number47";
                break;
            case 52:
                info.type = PropertyInfo.INTEGER_CLASS;
                // Last entry; keep it in step with getPropertyCount, which must equal this highest
                // index plus one.
                info.name = "number48";
                break;
        }
    }

    /**
     * Always returns null; this record keeps no text content of its own.
     */
    public String getInnerText() {
        return null;
    }

    /**
     * Discards the given text, so a later getInnerText still returns null.
     */
    public void setInnerText(String s) {

    }

    /**
     * Does nothing for any index or value, so the KvmSerializable setter cannot fill a Games
     * instance. Only the SoapObject constructor or direct field assignment changes the fields.
     */
    @Override
    public void setProperty(int index, Object value) {

    }

}
