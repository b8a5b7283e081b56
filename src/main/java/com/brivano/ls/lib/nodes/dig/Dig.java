package com.brivano.ls.lib.nodes.dig;


import app.message.DigCustomCommand;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * A DIG node: digital (RS-485/Modbus) sensors of one type per node. Kept apart from NodeGenerics,
 * which BaseNode implements, so the sensor config type can be narrowed here.
 */
public interface Dig {

    Completable sendSensorConfig(DigSensorConfig sensorConfig);

    Maybe<DigSensorConfig> requestSensorConfig();

    Maybe<app.meldador.DigCustomCmdMessage> sendCustomCommand(DigNode.TypeOfSensor typeOfSensor, DigCustomCommand customCommand);
}
