/*
 * Chooses the icon, text, tooltip and sometimes a red foreground for each node of the
 * configuration tree. The constructor loads the icons once from the classpath.
 * getTreeCellRendererComponent first lets the default renderer set the text and colours, then
 * inspects the node. It tests the user object's class for line, adapter and port configurations,
 * then the node's label text for fixed section headers, then the class again for statistics
 * requests, and finally clears the icon for anything unmatched.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class FsmgmtTreeCellRenderer extends DefaultTreeCellRenderer {
    private Icon adptIcon;
    private Icon portIcon;
    private Icon lineIcon;
    private Icon switchIcon;
    private Icon statIcon;
    private Icon logIcon;
    private Icon gatewayIcon;

    public FsmgmtTreeCellRenderer() {
        super();
        // All icons share one try block. A missing resource makes getResource return null and the
        // ImageIcon constructor throw, so that icon and every icon loaded after it stay null, and
        // the nodes that use them draw without an icon.
        try {
            adptIcon = new ImageIcon(this.getClass().getResource("images/adpt.gif"));
            portIcon = new ImageIcon(this.getClass().getResource("images/port.gif"));

            // Resource names are case sensitive inside a jar, so the .GIF spelling must match the
            // stored file names.
            lineIcon = new ImageIcon(this.getClass().getResource("images/line.GIF"));

            switchIcon = new ImageIcon(this.getClass().getResource("images/switch.GIF"));
            statIcon = new ImageIcon(this.getClass().getResource("images/stat.GIF"));

            logIcon = new ImageIcon(this.getClass().getResource("images/log.gif"));
            gatewayIcon = new ImageIcon(this.getClass().getResource("images/gateway.GIF"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
            int row, boolean hasFocus) {
        // Sets the default text from node.toString(), the leaf/open/closed icon and the
        // selection-dependent foreground, which the branches below then override. Because the
        // foreground is reset here on every call, red from an earlier row does not carry over.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

        // The value is cast without a check, so every tree entry must be a DefaultMutableTreeNode.
        if (node != null) {
            /* The user object of the node determines how it is rendered */
            Object obj = (Object) node.getUserObject();
            // Class tests match only the exact class or its direct superclass, so a class two
            // levels down falls through. Both async classes are cast to FsLineCfg, so either could
            // also pass the generic line test below; testing them first decides their icon and
            // text.
            if (obj.getClass() == AsyncLineCfgTelnet.class || obj.getClass().getSuperclass() == AsyncLineCfgTelnet.class) {
                FsLineCfg lineCfg = (FsLineCfg) obj;
                setIcon(gatewayIcon);
                setText(lineCfg.nameDoc.toString());
                setToolTipText("Click here to display the details of the gatewayd's telnet-based PAD");

            } else if (obj.getClass() == AsyncLineCfgAux.class || obj.getClass().getSuperclass() == AsyncLineCfgAux.class) {
                FsLineCfg lineCfg = (FsLineCfg) obj;
                setIcon(lineIcon);
                // The AUX PAD shows this fixed label instead of the line's own name.
                setText("AUX (PAD)");
                setToolTipText("Click here to display the details of the gateway's Async PAD");

            } else if (obj.getClass() == FsLineCfg.class || obj.getClass().getSuperclass() == FsLineCfg.class) {
                FsLineCfg lineCfg = (FsLineCfg) obj;
                setIcon(lineIcon);
                setText(lineCfg.nameDoc.toString());
                // For these three line types, a null portRef turns the label red; other line types
                // keep the default colour.
                if ((lineCfg.lineType == FsAsyncLineCfg.TSERIAL_TYPE) || (lineCfg.lineType == FsAsyncLineCfg.MULTIPORT_TYPE)
                        || (lineCfg.lineType == FsX25LineCfg.LIFE_TYPE)) {
                    if (lineCfg.portRef == null) {
                        setForeground(Color.red);
                    }
                }
                setToolTipText("Click here to display the definition of this line");

            } else if (obj.getClass() == FsCardCfg.class) {
                // The text stays as the node's toString, set by the default renderer.
                setIcon(adptIcon);
                setToolTipText("Click here to display the details of this adapter");

            } else if (obj.getClass() == FsPortCfg.class) {
                setIcon(portIcon);
                FsPortCfg portCfg = (FsPortCfg) obj;
                // A port with no lineRef keeps its plain label but turns red. A port with a line
                // shows both, e.g. the port text followed by " -- " and the line name.
                if (portCfg.lineRef == null) {
                    setForeground(Color.red);
                } else {
                    FsLineCfg lineCfg = (FsLineCfg) portCfg.lineRef;
                    setText(portCfg + " -- " + lineCfg.nameDoc);
                }
                setToolTipText("Click here to display the details of this port");
            }
            /* Adapter Node */
            else if (node.toString().equals(new String("FLIC(s)")) || node.toString().equals(new String("FarSync Adapters"))) {
                setIcon(adptIcon);
                if (node.toString().equals(new String("FarSync Adapters"))) {
                    setToolTipText("Click here to display all known FarLinX adapters");
                } else {
                    setToolTipText("Click here to display all known FarLinX Interface Cards");
                }

            }
            /* The line node */
            else if (node.toString().equals("X.25 Lines") || node.toString().equals("Async Lines")
                    || node.toString().equals("Lines")) {
                setIcon(lineIcon);
                setToolTipText("Click here to display all currently configured Lines");
            }
            /* Routes */
            else if (node.toString().equals(new String("X.25 & XOT Routing"))) {
                setIcon(switchIcon);
                setToolTipText("Click here to display all currently configured routing tables of switch");

            } else if (node.toString().equals(new String("XOT Routes"))) {
                setIcon(switchIcon);
                setToolTipText("Click here to display all currently configured SVC routing table");
            } else if (node.toString().equals(new String("SVC Routes"))) {
                setIcon(switchIcon);
                setToolTipText("Click here to display all currently configured SVC routing table");
            } else if (node.toString().equals(new String("PVC Routes"))) {
                setIcon(switchIcon);
                setToolTipText("Click here to display all currently configured PVC routing table");
            }
            /* Statistics */
            else if (obj.getClass() == FsStatFarlinxRequest.class) {

                FsStatFarlinxRequest tempStatFarLinx = (FsStatFarlinxRequest) obj;
                setIcon(statIcon);
                setText(tempStatFarLinx.getStatName());
                setToolTipText("Click here to display Statistics");

            } else if (obj.getClass() == FsStatLineRequest.class) {
                FsStatLineRequest tempStatLineRst = (FsStatLineRequest) obj;
                setIcon(statIcon);
                setText(tempStatLineRst.interfaceName);
                setToolTipText("Click here to display Statistics");
            } else if (obj.getClass() == FsSessionStatRequest.class) {
                FsSessionStatRequest tempSessionStatRst = (FsSessionStatRequest) obj;
                setIcon(statIcon);
                setText(tempSessionStatRst.getStatName());
                setToolTipText("Click here to display Sessions Statistics");
            } else if (obj.getClass() == FsXOTStatRequest.class) {
                FsXOTStatRequest tempXotStatRst = (FsXOTStatRequest) obj;
                setIcon(statIcon);
                setText(tempXotStatRst.getStatName());
                setToolTipText("Click here to display XOT Statistics");
            }

            // Add gateway options
            else if (node.toString().equals(new String("TCP-X.25 Gateway"))) {
                setIcon(gatewayIcon);
                setToolTipText("Click here to display config information of the TCP-X.25 Gateway");
            } else if (node.toString().equals(new String("Global"))) {
                setIcon(gatewayIcon);
                setToolTipText("Click here to display general configuration of the gateway");
            } else if (node.toString().equals(new String("X.25-to-TCP Routes"))) {
                setIcon(gatewayIcon);
                setToolTipText("Click here to display hosts information of the gateway");
            } else if (node.toString().equals(new String("TCP-to-X.25 Routes"))) {
                setIcon(gatewayIcon);
                setToolTipText("Click here to display hosts information of the gateway");
            } else if (node.toString().equals(new String("Session Log"))) {
                setIcon(logIcon);
                setToolTipText("Click here to display the session log information of the gateway");
            }

            else if (node.toString().equals(new String("Log Config"))) {
                setIcon(logIcon);
                setToolTipText("Click here to display the session log configuration of the gateway");
            }

            else if (node.toString().equals(new String("XOT Log"))) {
                setIcon(logIcon);
                setToolTipText("Click here to display the XOT session log of the gateway");
            } else if (node.toString().equals(new String("TCP-X.25 Log"))) {
                setIcon(logIcon);
                setToolTipText("Click here to display the TCP-X.25 session log of the gateway");
            } else {
                // Anything unmatched, such as an unlisted plain label, loses the default icon and
                // any tooltip.
                setIcon(null);
                setToolTipText(null);
            }
        }
        // The renderer itself is the component JTree paints, set up for this row.
        return this;
    }
}
