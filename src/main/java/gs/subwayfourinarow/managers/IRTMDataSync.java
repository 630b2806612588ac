/*
 * Callback pair reporting a one-byte message type on send and on receipt.
 */
package gs.subwayfourinarow.managers;

public interface IRTMDataSync {
	void IRTMmessageSent(byte messageType);
	void IRTMmessageRecevied(byte messageType);
	
}
