/*
 * Adapts six node configuration steps to RxJava's single-argument Function. The constructor
 * captures three values and an opcode, and apply passes them, with its input, to the static method
 * that the opcode selects. The captured fields are typed as Object, so their roles change with the
 * opcode and each branch casts them back. If the opcode and the captured types do not match,
 * nothing fails at construction; apply throws ClassCastException when it runs.
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.exceptions.LsException;
import com.brivano.ls.lib.nodes.dynamic.DynamicNode;
import com.brivano.ls.lib.nodes.dynamic.SensorConfigDynamic;

import io.reactivex.rxjava3.functions.Function;

import firmware.BaseNodeCallback;

import node.ReplyValidator;

import app.meldador.LoraChannelGroup0Message;
import app.meldador.LoraChannelsMessage;
import app.meldador.LoraRegionMessage;
import app.meldador.OutLoraSlotTimeMessage;
import app.nodes.AbstractFakeNode;

/**
 * Applies radio, LoRa and sensor settings for a node.
 */
public final class BaseNodeConfigApplier implements Function {

    public final Object node;
    public final Object config;
    public final Object settings;
    public final int opcode;
    public BaseNodeConfigApplier(Object node, Object config, int opcode, Object settings) {
        this.opcode = opcode;
        this.node = node;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public final Object apply(Object input) throws LsException {
        // Opcodes 0 to 4 each select a named step. Every other value, including a negative one,
        // falls to the fake-node sensor configuration.
        switch (opcode) {
            // The expected input type differs per branch: a Boolean here and in case 4, a channels
            // message in case 1, a slot-time message in case 2, and a RadioConfig in case 3 and
            // the default.
            case 0: return BaseNode.applyRadioConfig((BaseNode)node, (RadioConfig) config, (ReplyValidator) settings, (Boolean) input);
            case 1: return BaseNode.applyLoraChannels((BaseNode)node, (LoraChannelGroup0Message) config, (LoraRegionMessage) settings, (LoraChannelsMessage) input);
            // In this branch the three captured fields are cast to message types instead of a node
            // and configs, so this instance must be built with those three messages.
            case 2: return BaseNode.applyLoraSlotTime((LoraChannelGroup0Message)node, (LoraRegionMessage) config, (LoraChannelsMessage) settings, (OutLoraSlotTimeMessage) input);
            case 3: return BaseNode.applySensorAndRadioConfig((BaseNode)node, (SensorConfig) config, (BaseNodeCallback) settings, (RadioConfig) input);
            case 4: return DynamicNode.sendDynamicConfigMessage((DynamicNode)node, (SensorConfigDynamic) config, (ReplyValidator) settings, (Boolean) input);
            default: return AbstractFakeNode.applyFakeSensorConfig((AbstractFakeNode)node, (SensorConfig) config, (BaseNodeCallback) settings, (RadioConfig) input);
        }
    }
}
