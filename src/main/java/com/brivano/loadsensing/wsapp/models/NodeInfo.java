/*
 * Immutable node id and model strings read from a NodeGenerics. The numeric id becomes its decimal
 * text, and the model is looked up from the node type using getPrCode.
 */
package com.brivano.loadsensing.wsapp.models;

import com.brivano.ls.lib.nodes.NodeGenerics;

public final class NodeInfo {
	public final String nodeId;
	public final String model;

	public NodeInfo(NodeGenerics node) {
		// For example, a node id of 42 becomes "42".
		this.nodeId = Long.toString(node.getNodeId());
		this.model = node.getNodeType().getNodeModelByPrcode(node.getPrCode());
	}

	public String getModel() {
		return model;
	}

	public String getNodeId() {
		return nodeId;
	}

	@Override
	public String toString() {
		String builder = "NodeInfoModel{" + "nodeId='" + nodeId + '\'' + ", model='" + model + '\'' +
				'}';
		return builder;
	}
}
