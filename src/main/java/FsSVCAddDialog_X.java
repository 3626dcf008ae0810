/*
 * Dialog for adding or editing one SVC entry, which pairs a destination X.25 NUA with a remote IP
 * address or host name in the shared FsLineCfgs.svcData collection. The constructor leaves it in
 * add mode, and calling InitDataForEdit before showing it switches to edit mode and remembers the
 * entry's original NUA. Key listeners on the two text fields set bIsChanged. Enter in a field,
 * Enter or Space on Save, or a mouse release on Save leads to saveData, which validates the input,
 * rejects duplicate NUAs, then edits or appends the entry, raises FsmgmtConfigPanel.bChanged and
 * disposes the dialog. The radio buttons switch ipAddressDoc between IP address mode and host name
 * mode.
 */
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.MaskFormatter;

public class FsSVCAddDialog_X extends javax.swing.JDialog
{
    MaskFormatter mfX25Add;
    /**
     * True until InitDataForEdit runs; saveData uses it to choose between appending a new entry
     * and editing the existing one, and in add mode any matching NUA counts as a duplicate.
     */
    boolean bIsAdd;
    /**
     * Set by keystrokes in the text fields; Enter in a field saves only when this is true and
     * otherwise just closes the dialog.
     */
    boolean bIsChanged;
    /**
     * Original NUA of the entry being edited, used to find that entry and to let it keep its own
     * NUA; empty in add mode.
     */
    String strX25_Addr;

    /**
     * Document installed in the IP field; its IP/host-name mode is kept in step with the radio
     * buttons.
     */
    FsIPAddressDocument ipAddressDoc;
    public String strTapNumber;
    /** Creates new form FsSVCAddDialog_X */
    public FsSVCAddDialog_X(java.awt.Frame parent, boolean modal)
    {
        // The parent and modal arguments are not used: the owner is the window ancestor of
        // FsmgmtConfigPanel.mainFrame, and the dialog is document-modal.
        super(SwingUtilities.getWindowAncestor(FsmgmtConfigPanel.mainFrame), Dialog.ModalityType.DOCUMENT_MODAL);
        // Must come first, because the lines below use the components it creates.
        initComponents();
        try {
            bIsAdd = true;
            bIsChanged = false;
            strX25_Addr = "";
            ipAddressDoc = new FsIPAddressDocument();
            txt_IPAddr.setDocument(ipAddressDoc);

            // IP address is the initial choice, so saveData checks the text as IPv4 or IPv6 unless
            // the user picks Host Name.
            jRadioIP.setSelected(true);

            txt_X25Addr.setDocument(new FsX25AddDocument());
            
            // Runs after pack in initComponents so that centering uses the final size.
            setLocationRelativeTo(getParent());
        }
        catch(Exception ex)
        {
            // A failure here is only traced, so the dialog is still returned, possibly without its
            // custom documents.
            FsTrace.traceln(ex.getLocalizedMessage());
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        IPNameGroup = new javax.swing.ButtonGroup();
        jLabel2 = new javax.swing.JLabel();
        cmd_Save = new javax.swing.JButton();
        cmd_Cancel = new javax.swing.JButton();
        txt_IPAddr = new javax.swing.JFormattedTextField();
        txt_X25Addr = new javax.swing.JFormattedTextField();
        jRadioIP = new javax.swing.JRadioButton();
        jRadioName = new javax.swing.JRadioButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // Null layout: every component is placed by the explicit setBounds calls that follow.
        getContentPane().setLayout(null);

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel2.setText("Destination X.25 NUA ");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(10, 20, 200, 14);

        cmd_Save.setText("Save");
        // Save reacts to mouse release and key presses rather than to action events.
        cmd_Save.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                cmd_SaveMouseReleased(evt);
            }
        });
        cmd_Save.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmd_SaveKeyPressed(evt);
            }
        });
        getContentPane().add(cmd_Save);
        cmd_Save.setBounds(30, 110, 110, 23);

        cmd_Cancel.setText("Cancel");
        cmd_Cancel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                cmd_CancelMouseReleased(evt);
            }
        });
        cmd_Cancel.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmd_CancelKeyPressed(evt);
            }
        });

        getContentPane().add(cmd_Cancel);
        cmd_Cancel.setBounds(200, 110, 110, 23);

        txt_IPAddr.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_IPAddrKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt_IPAddrKeyTyped(evt);
            }
        });

        getContentPane().add(txt_IPAddr);
        txt_IPAddr.setBounds(200, 55, 120, 20);

        txt_X25Addr.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_X25AddrKeyPressed(evt);
            }
        });

        getContentPane().add(txt_X25Addr);
        txt_X25Addr.setBounds(200, 16, 120, 20);

        // Both radio buttons share one ButtonGroup, so selecting one clears the other.
        IPNameGroup.add(jRadioIP);
        jRadioIP.setText("Remote IP Address");
        jRadioIP.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioIP.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioIP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioIPActionPerformed(evt);
            }
        });

        getContentPane().add(jRadioIP);
        jRadioIP.setBounds(10, 51, 170, 15);

        IPNameGroup.add(jRadioName);
        jRadioName.setText("Host Name");
        jRadioName.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioName.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioNameActionPerformed(evt);
            }
        });

        getContentPane().add(jRadioName);
        jRadioName.setBounds(10, 64, 180, 20);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Host Name mode; saveData then skips the IP format check.
     */
    private void jRadioNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jRadioNameActionPerformed
        ipAddressDoc.setbIsIPAddress(false);
    }//GEN-LAST:event_jRadioNameActionPerformed

    private void jRadioIPActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jRadioIPActionPerformed
        ipAddressDoc.setbIsIPAddress(true);
    }//GEN-LAST:event_jRadioIPActionPerformed

    /**
     * Clearing the flag first makes Enter on Cancel go to dispose in KeyPressed, so nothing is
     * saved.
     */
    private void cmd_CancelKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_cmd_CancelKeyPressed
    {//GEN-HEADEREND:event_cmd_CancelKeyPressed
        bIsChanged = false;
        KeyPressed(evt);
    }//GEN-LAST:event_cmd_CancelKeyPressed

    /**
     * Every typed character counts as a change, even one the document rejects.
     */
    private void txt_IPAddrKeyTyped(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txt_IPAddrKeyTyped
    {//GEN-HEADEREND:event_txt_IPAddrKeyTyped
        bIsChanged = true;
    }//GEN-LAST:event_txt_IPAddrKeyTyped

    private void txt_IPAddrKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txt_IPAddrKeyPressed
    {//GEN-HEADEREND:event_txt_IPAddrKeyPressed
        KeyPressed(evt);
        
    }//GEN-LAST:event_txt_IPAddrKeyPressed

    private void txt_X25AddrKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txt_X25AddrKeyPressed
    {//GEN-HEADEREND:event_txt_X25AddrKeyPressed
        // Key codes for the top-row digits equal the characters '0' to '9', so both digit rows,
        // Backspace, Delete, key code 0x97 and a '?' key char mark the field changed; other keys
        // leave bIsChanged as it was.
        int nKey = evt.getKeyCode();
        
        if(KeyEvent.VK_ENTER == evt.getKeyCode() )
        {
            KeyPressed(evt);
        }
        else if( (nKey <= '9' && nKey >= '0') || (nKey >= KeyEvent.VK_NUMPAD0 && nKey <= KeyEvent.VK_NUMPAD9) || nKey == KeyEvent.VK_BACK_SPACE || nKey == KeyEvent.VK_DELETE || nKey == 0x97 || evt.getKeyChar() == '?')
        {
            bIsChanged = true;
        }
        
    }//GEN-LAST:event_txt_X25AddrKeyPressed

    /**
     * Call before showing the dialog for an edit; strIPAddr must be non-null, because its length
     * is read.
     */
    public void InitDataForEdit(String strX25Addr, String strIPAddr)
    {
        bIsAdd = false;
        strX25_Addr = strX25Addr;
        txt_IPAddr.setText(strIPAddr);
        if(strIPAddr.length() > 1)
        {
            if(FsCommonStatic.IsValidIP4(strIPAddr) || FsCommonStatic.IsValidIP6(strIPAddr))
            {
                jRadioIP.setSelected(true);
                jRadioName.setSelected(false);
                ipAddressDoc.setbIsIPAddress(true);
            }
            else
            {
                jRadioIP.setSelected(false);
                jRadioName.setSelected(true);
                ipAddressDoc.setbIsIPAddress(false);
            }
        }

        txt_X25Addr.setText(strX25Addr);
    }

    /**
     * Shared Enter handling: with changes it saves, without changes it closes without saving;
     * other keys do nothing.
     */
    private void KeyPressed(java.awt.event.KeyEvent evt)
    {
        if(KeyEvent.VK_ENTER == evt.getKeyCode() )
        {
            if(bIsChanged)
            {
                saveData();
            }
            else
            {
                dispose();
            }
        }
    }

    /**
     * Each failed check shows an error and returns with the dialog still open; only a successful
     * save disposes it.
     */
    private void saveData()
    {
        FsmgmtConfigPanel mainFrame = FsmgmtConfigPanel.mainFrame;

        String strX25Addr = txt_X25Addr.getText().trim();
        // The trimmed NUA must be 1 to 16 characters, so a 17-digit NUA is rejected.
        if(strX25Addr.length() < 1 || strX25Addr.length() > 16)
        {
            JOptionPane.showMessageDialog(this, "The Destination X.25 NUA is not valid",
                "Error", JOptionPane.ERROR_MESSAGE);
        }
        else
        {
            String strIPAddr = txt_IPAddr.getText();
            
            // An asterisk anywhere is rejected in both modes, and this check runs before spaces
            // are removed.
            if(strIPAddr.matches(".*\\*.*"))
            {
                JOptionPane.showMessageDialog(this, "The Destination Host Name cannot include *", "Error", JOptionPane.ERROR_MESSAGE);
                txt_IPAddr.requestFocus();
                return;
            }
            
            strIPAddr = FsCommonStatic.CutSpace(strIPAddr);
            // A field holding only spaces fails here, after CutSpace.
            if(strIPAddr.length() < 1)
            {
                JOptionPane.showMessageDialog(this, "The IP Address should not be null","Error",JOptionPane.ERROR_MESSAGE);
                return;
            }
            // In Host Name mode any non-empty text without '*' is accepted.
            if(jRadioIP.isSelected() && !FsCommonStatic.IsValidIP4(strIPAddr) && !FsCommonStatic.IsValidIP6(strIPAddr))
            {
                JOptionPane.showMessageDialog(this, "The specified IP Address is not valid.","Error",JOptionPane.ERROR_MESSAGE);
                return;
            }

            //...check if the same X25 Address exists
            Enumeration enumSVC = FsLineCfgs.svcData.elements();
            // In edit mode a match is allowed only when it is the entry's own original NUA;
            // editing "1234" to "1234" passes, but editing "1234" to "5678" fails if "5678"
            // already exists.
            while(enumSVC.hasMoreElements())
            {
                FsSVCData svcDataTemp = (FsSVCData)enumSVC.nextElement();
                if( svcDataTemp.strDestNUA.equals(strX25Addr) &&
                    (bIsAdd || 0 != svcDataTemp.strDestNUA.compareTo(strX25_Addr) )
                    )
                {
                    JOptionPane.showMessageDialog(this, "The same X25Address '" + strX25Addr + "' exists.",
                        "Add SVC Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }

            
            // Updates in place every entry whose NUA equals the original one, changing only NUA
            // and IP and leaving the other fields as they were.
            if(!bIsAdd)
            {
                Enumeration enumSVCtemp = FsLineCfgs.svcData.elements();
                while(enumSVCtemp.hasMoreElements())
                {
                    FsSVCData svcDataTemp = (FsSVCData)enumSVCtemp.nextElement();
                    if(0 == svcDataTemp.strDestNUA.compareTo(strX25_Addr))
                    {//...edit
                        svcDataTemp.strDestNUA = strX25Addr;
                        svcDataTemp.strDestIP = strIPAddr;
                    }
                }
            }
            else
            {//...add
                // A new entry gets type 1, an empty port and gateway name, and adapter and line
                // set to -1; the other fields keep their Java defaults.
                FsSVCData svcData = new FsSVCData();
                svcData.strDestNUA = strX25Addr;
                svcData.strDestIP = strIPAddr;
                svcData.strDestPort = "";
                svcData.nType = 1;
                svcData.strGWName = "";
                svcData.nDestAdapter = -1;
                svcData.nDestLine = -1;
                
                FsLineCfgs.svcData.add(svcData);
            }
            // Marks the configuration as modified for the main panel, then closes the dialog.
            FsmgmtConfigPanel.bChanged.setValue(true);
            dispose();
                
        }
    }
    /**
     * Closes without saving, whatever bIsChanged holds.
     */
    private void cmd_CancelMouseReleased(java.awt.event.MouseEvent evt)//GEN-FIRST:event_cmd_CancelMouseReleased
    {//GEN-HEADEREND:event_cmd_CancelMouseReleased
        dispose();
        
    }//GEN-LAST:event_cmd_CancelMouseReleased

    /**
     * Unlike Enter in a field, Enter or Space here always tries to save, even with no changes.
     */
    private void cmd_SaveKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_cmd_SaveKeyPressed
    {//GEN-HEADEREND:event_cmd_SaveKeyPressed
        if(KeyEvent.VK_ENTER == evt.getKeyCode() || KeyEvent.VK_SPACE == evt.getKeyCode() )
        {
            saveData();
        }
    }//GEN-LAST:event_cmd_SaveKeyPressed

    private void cmd_SaveMouseReleased(java.awt.event.MouseEvent evt)//GEN-FIRST:event_cmd_SaveMouseReleased
    {//GEN-HEADEREND:event_cmd_SaveMouseReleased
        // Saves only when FsCommonStatic.isButtonClick accepts the release event.
        if (FsCommonStatic.isButtonClick(evt))
            saveData();
    }//GEN-LAST:event_cmd_SaveMouseReleased

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.ButtonGroup IPNameGroup;
    private javax.swing.JButton cmd_Cancel;
    private javax.swing.JButton cmd_Save;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JRadioButton jRadioIP;
    private javax.swing.JRadioButton jRadioName;
    private javax.swing.JFormattedTextField txt_IPAddr;
    private javax.swing.JFormattedTextField txt_X25Addr;
    // End of variables declaration//GEN-END:variables

}
