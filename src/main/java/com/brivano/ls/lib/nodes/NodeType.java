/*
 * Lists the node families. Each constant bundles a map from product codes to model names, a board
 * name, a minimum firmware version, a builder, a power mode and a generation. The lookups scan
 * values() in declaration order, return the first constant whose map holds the code or whose board
 * name is equal, and throw when none matches. The model maps are mutable HashMaps owned by the
 * singleton constants, so replaceModelEntry changes what every later model-name lookup on that
 * constant returns.
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.exceptions.LsNotImplemented;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.exceptions.LsUnknownNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import firmware.BaseNodeCallback;

/**
 * Contains the possible LS node types.
 */
public enum NodeType {

    /**
     * Each model map is built from alternating code and name arguments. No code appears in two
     * constants, so getNodeTypeByPrCode has exactly one possible match, whereas board names do
     * repeat.
     */
    LS_G7_GNSS(createModelMap(
            0x59, "LSG7GNS-SXLH"
    ), "BRD-G7-GNSS-0_1",
            new BaseNodeCallback(3, 7, null),
            new NodeTypeDispatcher(0),
            UsbPoweredInfo.BATTERY_POWERED, NodeGeneration.G7
    ),
    /**
     * A name may repeat under different codes within one map: here 0x02 and 0x33 store the same
     * name, so getModels lists it twice.
     */
    LS_G6_VW(createModelMap(
            0x02, "LS-G6-VW-5-SA",
            0x32, "LS-G6-VW-1-SA",
            0x33, "LS-G6-VW-5-SA",
            0x34, "LS-G6-VW-1-FCC",
            0x35, "LS-G6-VW-5-FCC",
            0x36, "LS-G6-VW-1-EU",
            0x37, "LS-G6-VW-5-EU",
            0x38, "LS-G6-VW-1-GPRS",
            0x39, "LS-G6-VW-5-GPRS",
            0x3A, "LS-G6-VW-1-3GUSA",
            0x3B, "LS-G6-VW-5-3GUSA",
            0x52, "LS-G6-VW-RCR"
    ), "LS-BRD-5VW",
            new BaseNodeCallback(2, 69, null),
            new NodeTypeDispatcher(3),
            UsbPoweredInfo.USB_POWERED_WITH_SWITCH, NodeGeneration.G6
    ),
    LS_G6_DIG(createModelMap(
            0x03, "LS-GSI-ST1-1",
            0x3C, "LS-G6-DIG-1-SA",
            0x3D, "LS-G6-DIG-2-SA",
            0x3E, "LS-G6-DIG-1-FCC",
            0x3F, "LS-G6-DIG-2-FCC",
            0x40, "LS-G6-DIG-1-EU",
            0x41, "LS-G6-DIG-2-EU"
    ), "LS-BRD-485",
            new BaseNodeCallback(2, 79, null),
            new NodeTypeDispatcher(4),
            UsbPoweredInfo.USB_POWERED_WITH_SWITCH, NodeGeneration.G6
    ),
    LS_G6_INC15(createModelMap(
            0x49, "LS-G6-INC15",
            0x4A, "LS-G6-INC15"
    ), "LS-BRD-TILT15",
            new BaseNodeCallback(2, 43, null),
            new NodeTypeDispatcher(5),
            UsbPoweredInfo.USB_POWERED_WITH_SWITCH, NodeGeneration.G6
    ),
    LS_G6_LASER(createModelMap(
            0x4C, "LS-G6-LASER"
    ), "LS-BRD-LASER",
            new BaseNodeCallback(2, 53, null),
            new NodeTypeDispatcher(6),
            UsbPoweredInfo.USB_POWERED_NO_SWITCH, NodeGeneration.G6
    ),
    LS_G6_INC360(createModelMap(
            0x4D, "LS-G6-TIL90-X",
            0x4E, "LS-G6-TIL90-I"
    ), "LS-BRD-TILT360",
            new BaseNodeCallback(2, 63, null),
            new NodeTypeDispatcher(7),
            UsbPoweredInfo.BATTERY_POWERED, NodeGeneration.G6
    ),
    LS_G6_LASER_TIL90(createModelMap(
            0x4F, "LS-G6-LAS-TIL90"
    ), "LS-BRD-LASER360",
            new BaseNodeCallback(2, 61, null),
            new NodeTypeDispatcher(8),
            UsbPoweredInfo.USB_POWERED_NO_SWITCH, NodeGeneration.G6
    ),
    LS_G6_INC360_ALARM(createModelMap(
            0x50, "LS-G6-TIL90-XE",
            0x51, "LS-G6-TIL90-IE"
    ), "LS-BRD-TILT360",
            new BaseNodeCallback(2, 67, null),
            new NodeTypeDispatcher(9),
            UsbPoweredInfo.BATTERY_POWERED, NodeGeneration.G6
    ),
    LS_G6_ANALOG4(createModelMap(
            0x46, "LS-G6-VOLT-4-SA",
            0x47, "LS-G6-VOLT-4-EU",
            0x48, "LS-G6-VOLT-4-FCC"
    ), "LS-BRD-4VLT",
            new BaseNodeCallback(2, 45, null),
            new NodeTypeDispatcher(10),
            UsbPoweredInfo.USB_POWERED_WITH_SWITCH, NodeGeneration.G6
    ),
    LS_G6_PICO(createModelMap(
            0x4B, "LS-G6-PICO"
    ), "LS-BRD-PNODE",
            new BaseNodeCallback(2, 75, null),
            new NodeTypeDispatcher(11),
            UsbPoweredInfo.BATTERY_POWERED, NodeGeneration.G6
    ),
    LSG7ACL_BILH_VIB(createModelMap(
            0x56, "LSG7ACL-BILH-VIB",
            0x5D, "LSG7ACL-BXLH-VIB"
    ), "BRD-G7-T90B-0_3",
            new BaseNodeCallback(3, 1, null),
            new NodeTypeDispatcher(1),
            UsbPoweredInfo.USB_POWERED_NO_SWITCH, NodeGeneration.G7
    ),
    LS_G7_TIL90(createModelMap(
            0x57, "LSG7ACL-BILH-TIL",
            0x58, "LSG7ACL-BILR-TIL"
    ), "BRD-G7-T90B-0_3",
            new BaseNodeCallback(3, 0, null),
            new NodeTypeDispatcher(2),
            UsbPoweredInfo.BATTERY_POWERED, NodeGeneration.G7
    );

    private final BaseNodeCallback minFwVersion;
    /**
     * Keyed by product code. Because it is a HashMap, its keys and values are not iterated in the
     * order the pairs were listed.
     */
    private final Map<Integer, String> models;
    private final String boardName;
    private final NodeBuilder nodeBuilder;
    private final UsbPoweredInfo usbPoweredInfo;
    private final NodeGeneration nodeGeneration;


    /**
     * Offers the builder that creates the node instance for this type.
     */
    public interface NodeBuilder {
        /**
         * Creates the node for a network id and node id. Every constant passes a
         * NodeTypeDispatcher with a different index as its builder.
         */
        NodeGenerics<?> create(int networkId, long nodeId);
    }

    public enum UsbPoweredInfo {
        USB_POWERED_NO_SWITCH,
        USB_POWERED_WITH_SWITCH,
        BATTERY_POWERED,
    }

    public enum NodeGeneration {
        G6,
        G7
    }

    /**
     * Returns the first constant, in declaration order, whose model map contains the code. A code
     * that no constant lists throws LsUnknownNode instead of returning null.
     */
    public static NodeType getNodeTypeByPrCode(int prCode) {
        for (NodeType nodeType : values()) {

            if (nodeType.models.containsKey(prCode)) {
                return nodeType;
            }
        }
        throw new LsUnknownNode(prCode);
    }

    /**
     * Matches with equals on the stored name, so the match is case-sensitive and a null argument
     * matches nothing and throws. Two board names are shared, and declaration order decides:
     * "LS-BRD-TILT360" yields LS_G6_INC360, never LS_G6_INC360_ALARM, and "BRD-G7-T90B-0_3" yields
     * LSG7ACL_BILH_VIB, never LS_G7_TIL90.
     */
    public static NodeType getNodeTypeByBoardName(String boardName) {

        for (NodeType nodeType : values()) {
            if (nodeType.boardName.equals(boardName)) {
                return nodeType;
            }
        }
        throw new LsNotImplemented("Node with board name " + boardName + " not found", 0);
    }


    NodeType(
            Map<Integer, String> models,
            String boardName,
            BaseNodeCallback minFirmwareVersion,
            NodeBuilder nodeBuilder,
            UsbPoweredInfo usbPoweredInfo,
            NodeGeneration nodeGeneration) {

        this.boardName = boardName;
        this.models = models;
        this.minFwVersion = minFirmwareVersion;
        this.nodeBuilder = nodeBuilder;
        this.nodeGeneration = nodeGeneration;
        this.usbPoweredInfo = usbPoweredInfo;

    }

    /**
     * Reads the arguments as code/name pairs, casting even positions to Integer and odd positions
     * to String. An odd count throws ArrayIndexOutOfBoundsException when reading the name after
     * the last code, a wrong type throws ClassCastException, and a repeated code keeps the later
     * name.
     */
    private static Map<Integer, String> createModelMap(Object ... arguments) {

        HashMap<Integer, String> modelsMap = new HashMap<>();
        for (int i = 0; i < arguments.length; i+=2) {

            Integer prCode = (Integer) arguments[i];
            String model = (String) arguments[i + 1];
            modelsMap.put(prCode, model);
        }
        return modelsMap;
    }

    /**
     * Compares against the names, not the codes, by scanning the map's values.
     */
    public final boolean containsModel(String model) {
        return models.containsValue(model);
    }

    /**
     * Takes the first element of the values copy, which follows HashMap iteration order rather
     * than the listed order. Every constant has at least one model, so get(0) has an element; for
     * single-model types such as LS_G6_PICO the result is that one name.
     */
    public final String getSimulatedModel() {
        final List<String> values = getModels();
        return values.get(0);
    }

    public final BaseNodeCallback getMinFwVersion() {
        return minFwVersion;
    }

    /**
     * Returns a fresh list, so callers can modify it without touching the map. A name stored under
     * two codes appears twice.
     */
    public final List<String> getModels() {
        return new ArrayList<>(models.values());
    }

    /**
     * Returns a fresh copy of the codes, in HashMap iteration order.
     */
    public final List<Integer> getPrCodes() {
        return new ArrayList<>(models.keySet());
    }

    public final NodeBuilder getNodeBuilder() {
        return nodeBuilder;
    }

    public final NodeGeneration getNodeGeneration() {
        return nodeGeneration;
    }

    public final String getNodeModelByPrcode(int prCode) {
        // The explicit check turns a missing code into LsUnknownNode, because HashMap.get would
        // otherwise return null.
        if(!models.containsKey(prCode)) {
            throw new LsUnknownNode(prCode);
        }
        return models.get(prCode);
    }

    public final UsbPoweredInfo getUsbPoweredInfo() {
        return usbPoweredInfo;
    }

    /**
     * Only overwrites the name of a code the type already has; an unknown code throws
     * LsRuntimeException. The set of codes therefore never changes, and neither do the results of
     * getNodeTypeByPrCode.
     */
    public final void replaceModelEntry(int prCode, String model) {
        if(!models.containsKey(prCode)) {
            throw new LsRuntimeException("Invalid PrCode", 0);
        }
        // The new name is stored in the constant's own map, so every later call to
        // getNodeModelByPrcode, containsModel or getModels on this constant returns it.
        models.put(prCode, model);
    }
}
