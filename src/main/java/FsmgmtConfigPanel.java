import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Enumeration;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Registers itself on the tree as drop target listener, drag source listener and drag gesture
 * listener; of those callbacks only drop and dragGestureRecognized do any work, the others are
 * left empty.
 */
public class FsmgmtConfigPanel extends javax.swing.JPanel implements DropTargetListener, DragSourceListener, DragGestureListener
{
    /**
     * Passed to the splash window when one is shown.
     */
    public final static String szVersion = "fsmgmt 2.8.7.1";
    
    /**
     * Set only in setupX25Tabs, for tap lines outside gateway mode, and shown inside the XOT tab.
     */
    private XenicaXOTPane xenicaXOTPane;
    
    /**
     * The line panes below are rebuilt by setupX25Tabs each time an X.25 line is shown; keeping
     * them in fields lets SetExportMode and setFirstFocusForX25Line reach the current panes, and a
     * pane from an earlier line stays referenced when the new layout does not rebuild it.
     */
    private FsLineGeneralPane lineGenPane = null;
    private FsLineLayer1Pane lineLayer1Pane = null;
    private FsLineLayer2Pane lineLayer2Pane = null;
    private FsLineLayer3Pane lineLayer3Pane = null;
    private FsLineAdvPane lineAdvPane = null;
    private FsLineApiPane lineApiPane = null;
    private FsLineLayer1TE1Pane lineLayer1TE1Pane = null;
    
    /**
     * AddLine writes these two values into a new X.25 line only when its card has a nonzero
     * genXOT, together with the DTE interface mode.
     */
    private static final int cDEF_XOT_CHANNEL_COUNT = 2048;
    private static final int cDEF_XOT_BASE_BOTHWAY_CHANNEL = 1;
    /**
     * Given to both FsLineCfgs and FsgatewayHostCfgs together with the same home URI.
     */
    private static final String X25CONFIG_FILENAME = "/fsx25cfg.xml";
    
    /**
     * Builds the panel for an fsmgmt frame, taking every mode flag and the remote address from
     * FsCommonStatic. Unlike the other constructor it creates no gateway, routing, log or
     * statistics nodes, does not walk the tree and does not restore a saved view, so the tree
     * holds at most adapters, lines and XOT routes and always starts on row 0.
     */
    public FsmgmtConfigPanel(fsmgmt parent)
    {
        
        // bChanged is static, so the flag made here is shared by every instance; each constructor
        // replaces the previous one.
        bChanged = new FsBoolean(false);
        
        // Stores the parent in the static frameParent, which showAboutDialog uses as owner and
        // initHelp uses to bind the help key.
        frameParent = parent;
        bGatewayMode = FsCommonStatic.bGatewayMode;
        
        
        // The frame loads the about image through the system class loader, whereas the applet
        // branch of the other constructor uses this class's own resource lookup.
        urlForAboutDlg = ClassLoader.getSystemResource(FsCommonStatic.GetAboutPicturePath(bGatewayMode));  
	
        // The splash stays up for the whole constructor; its text changes before each stage and it
        // is disposed at the very end.
        FsSplash mySplash = new FsSplash(frameParent,urlForAboutDlg, szVersion); 
	mySplash.setText("Starting...");
        
        
        remoteAddr = FsCommonStatic.strRemoteAddr;
        remotePort = FsCommonStatic.nRemotePort;
        
        bApplet = FsCommonStatic.bApplet;
        bFMGMode = FsCommonStatic.bFMGMode;
        bPHPMode = FsCommonStatic.bPHPMode;
        bExpertMode = false;
        
        // FMG mode gives the lines node the shorter label; the selection listener's lines branch
        // accepts both labels.
        if (bFMGMode) {
            nodeLines = new DefaultMutableTreeNode("Lines");
        } else {
            nodeLines = new DefaultMutableTreeNode("X.25 Lines");
        }
        
        if (mySplash != null) { mySplash.setText("Reading Configuration..."); }
        
        // Gateway mode uses the other adapter label; the selection listener accepts either one for
        // the adapters table.
        if (bGatewayMode)
            nodeCards = new DefaultMutableTreeNode("FLIC(s)");
        else
            nodeCards = new DefaultMutableTreeNode("FarSync Adapters");
        
        // Card configurations must exist before initComponents, which binds both adapter tables to
        // cardCfgs.tableModel. treeModel, root, nodeAsyncLines and nodeStatistics are set by field
        // initialisers, so they are already non-null when handed over here.
        cardCfgs = new FsCardCfgs(treeModel,nodeCards,"/fscards.xml",FsCommonStatic.strHomeURI,bGatewayMode);
        // In FMG mode nodeLines is passed as both the X.25 and the async parent, so all lines sit
        // under the one lines node; otherwise async lines go under nodeAsyncLines, which this
        // constructor never adds to the root.
        if(bFMGMode)
        {
            lineCfgs = new FsLineCfgs(treeModel, nodeLines, nodeLines, nodeStatistics, X25CONFIG_FILENAME, 
                    FsCommonStatic.strHomeURI, bGatewayMode ,FsCommonStatic.nConfigMode);
        }
        else if(!bFMGMode)
        {
            lineCfgs = new FsLineCfgs(treeModel, nodeLines, nodeAsyncLines, nodeStatistics, X25CONFIG_FILENAME, 
                    FsCommonStatic.strHomeURI ,bGatewayMode , FsCommonStatic.nConfigMode);
        }
        
        // Outside FMG mode the adapters node comes first; in FMG mode the tree holds no adapters
        // node, and the port popup and the attach, clone, rename and delete items are likewise
        // only created outside FMG mode.
        if (!bFMGMode) root.add(nodeCards);
        root.add(nodeLines); 
        
        // The XOT routes node and its SVC panel appear only outside gateway mode when
        // FsCommonStatic reports an XOT tap device in use.
        if (FsCommonStatic.bXottapDevUsed && !FsCommonStatic.bGatewayMode) {
            root.add(nodeXenicaSVC);
            m_SVCPanel = new FsSVCRoutesPanel(lineCfgs);
        }
        
        // Must come before the menu, drag and help steps below, since they use FsMgmtTree,
        // FsMgmtSplitPane and X25LinesPanel, which are created here.
        initComponents();
         
         if (mySplash != null) { mySplash.setText("Processing Configuration..."); }
         
        // Links saved lines to ports and starts a background state query for each attached X.25
        // line, so those threads may still be running when the constructor returns.
        locateAdaptersPorts();
        
         if (mySplash != null) { mySplash.setText("Creating menus..."); }
         
        createX25LinesRightClickMenu();
        
        // Following is for dropping lines on the ports.
        new DropTarget(FsMgmtTree, DnDConstants.ACTION_COPY_OR_MOVE, this);
        // The tree is both the drop target registered just above and the drag source; drags begin
        // in dragGestureRecognized and end in drop.
        DragSource ds = DragSource.getDefaultDragSource();
        ds.createDefaultDragGestureRecognizer(FsMgmtTree,
        				   DnDConstants.ACTION_COPY_OR_MOVE,
        				   this);
        if (mySplash != null) { mySplash.setText("Initializing help..."); }
        // In this constructor none of the gateway, log, route or statistics panels exist, so
        // initHelp gives help IDs only to the base panels and, when present, the SVC panel.
        initHelp(); 
         
         if (mySplash != null) { mySplash.setText("Completing initialization"); }
        
        // The listener is attached before setSelectionRow(0) below, so selecting the first row
        // fills the right-hand pane.
        FsMgmtTreeSelectionListener ml = new FsMgmtTreeSelectionListener(this);
        FsMgmtTree.addTreeSelectionListener(ml);
        
        ToolTipManager.sharedInstance().registerComponent(FsMgmtTree);
        FsMgmtTree.setCellRenderer(new FsmgmtTreeCellRenderer());
        
        setSize(790,620);
        
        // Because the root is hidden, row 0 is the first category node: the adapters node outside
        // FMG mode, the lines node within it.
        FsMgmtTree.setSelectionRow(0);
        
        if (mySplash != null) { mySplash.dispose(); }
    }

    /**
     * Builds the panel for an FsMainPanel, inside or outside the applet. It adds the async,
     * gateway, routing, log and statistics branches as the modes allow, walks the whole tree, and
     * tries to restore the row saved by saveUIPersistence before falling back to row 0.
     */
    public FsmgmtConfigPanel(FsMainPanel fsMainPanel, String homeURI, String clientIP)
    {
        // This flag is created with the main panel, unlike the one in the first constructor.
        bChanged = new FsBoolean(false,fsMainPanel);
        
        remoteAddr = FsCommonStatic.strRemoteAddr;
        remotePort = FsCommonStatic.nRemotePort;
        bApplet   = FsCommonStatic.bApplet;
        bGatewayMode=FsCommonStatic.bGatewayMode;
        bFMGMode=FsCommonStatic.bFMGMode;
        bPHPMode=FsCommonStatic.bPHPMode;
        
        FsSplash mySplash = null;
        
        // Outside the applet a splash is opened on the static applet parent cast to Frame; in the
        // applet mySplash stays null and each later splash call is skipped by its null check.
        if (!bApplet) 
        { 
          Frame windowParent = (Frame)FsmgmtApplet.pAppletParent;
          urlForAboutDlg = ClassLoader.getSystemResource(FsCommonStatic.GetAboutPicturePath(bGatewayMode));  
	  mySplash = new FsSplash(windowParent,urlForAboutDlg, szVersion); 
	  mySplash.setText("Starting...");
        }
        else
        {
        	// The applet resolves the about image through the class's own resource lookup.
        	urlForAboutDlg = getClass().getResource(FsCommonStatic.GetAboutPicturePath(bGatewayMode));
        }
        
        
        
        if (bFMGMode) {
            nodeLines = new DefaultMutableTreeNode("Lines");
        } else {
            nodeLines = new DefaultMutableTreeNode("X.25 Lines");
        }
        // Gateway mode starts with expert mode on; otherwise the field keeps its default of false.
        if (bGatewayMode)
        {
            bExpertMode = true;
        }
        
        // The homeURI argument is used only in gateway mode; otherwise it is replaced by
        // FsCommonStatic.strHomeURI before any configuration is loaded.
        if (!bGatewayMode) homeURI= FsCommonStatic.strHomeURI;
        strClientIP = clientIP;
        this.fsMainPanel = fsMainPanel;
        
        if (mySplash != null) { mySplash.setText("Reading Configuration..."); }
        
        // mainFrame is static and is set only here; the gateway block below reaches lineCfgs
        // through it.
        mainFrame = this;
        if (bGatewayMode)
        {
            nodeCards = new DefaultMutableTreeNode("FLIC(s)");
        }else
        {
            nodeCards = new DefaultMutableTreeNode("FarSync Adapters");
        }
        
        cardCfgs = new FsCardCfgs(treeModel,nodeCards,"/fscards.xml", homeURI,bGatewayMode);
        
        
        
        // The XOT flag is derived from the XOT card count before the line configurations are
        // built, and it is read again near the end of this constructor to decide on the XOT routes
        // node.
        if( cardCfgs.getXOTCardCount() > 0 )
		FsCommonStatic.bXottapDevUsed = true;
	else
		FsCommonStatic.bXottapDevUsed = false;
        
        if(bFMGMode)
        {
            lineCfgs = new FsLineCfgs(treeModel, nodeLines, nodeLines, nodeStatistics, X25CONFIG_FILENAME, 
                    homeURI, bGatewayMode,FsCommonStatic.nConfigMode);
        }
        else if(!bFMGMode)
        {
            lineCfgs = new FsLineCfgs(treeModel, nodeLines, nodeAsyncLines, nodeStatistics, X25CONFIG_FILENAME,
                    homeURI, bGatewayMode,FsCommonStatic.nConfigMode);
        }
        
        
        // One log configuration object is shared by the host configs, both host pages and the log
        // config panel.
        m_fsGwLogCfg = new FsGwLogCfg();
        m_gwHostCfgs = new FsgatewayHostCfgs(X25CONFIG_FILENAME, homeURI, m_fsGwLogCfg);
        // The line configs hold the host configs, and the delete handler also passes deleted X.25
        // lines to m_gwHostCfgs.lineDeleteInHosts.
        lineCfgs.SetGwHostCfgs( m_gwHostCfgs );
        
        initComponents();
         if (mySplash != null) { mySplash.setText("Processing Configuration..."); }
         
        
       
        // The root's children are added in the order that fixes the saved row numbers: adapters,
        // lines, then async lines, gateway, routing, log, statistics and XOT routes as the modes
        // allow. Reordering them changes which node a saved row restores.
        if (!bFMGMode) root.add(nodeCards);
        root.add(nodeLines); 
        
        // The async lines pane and node exist only in gateway mode outside FMG mode; the selection
        // listener shows asyncLinesPane for the node labelled Async Lines.
        if (bGatewayMode && !bFMGMode) 
        {
        	asyncLinesPane = new AsyncLinesPane(lineCfgs,mainFrame);
        	root.add(nodeAsyncLines);
        }
        
        locateAdaptersPorts();
        
         if (mySplash != null) { mySplash.setText("Creating menus..."); }

        createX25LinesRightClickMenu();
        
        // Gateway-only branches: the TCP-X.25 gateway with its two route pages and the telnet
        // line, switch routing with SVC and PVC routes, the logs, and statistics when enabled.
        if (bGatewayMode)
        {
            
            
            // frameParent is static; the standalone frame sets it before building this panel.
            m_fsgatewayHostsPage_incoming = new FsGwHostsPanel(frameParent,lineCfgs, m_gwHostCfgs,FsCommonStatic.nConfigMode,1,m_fsGwLogCfg);
            // The fifth argument picks the page: 1 is the incoming page shown for X.25-to-TCP
            // Routes, 0 the outgoing page shown for TCP-to-X.25 Routes; the selection listener
            // builds the same pages with the same values when these are null.
            m_fsgatewayHostsPage_outgoing = new FsGwHostsPanel(frameParent,lineCfgs, m_gwHostCfgs,FsCommonStatic.nConfigMode,0,m_fsGwLogCfg);
            
            
            nodeGateway.add(nodeGatewayHostsX25Tcp);
            nodeGateway.add(nodeGatewayHostsTcpX25);
            
            // Relies on a line named Telnet PAD of class AsyncLineCfgTelnet being present in the
            // loaded configuration; adding its node to nodeGateway detaches it from its previous
            // parent, as DefaultMutableTreeNode.add does.
            AsyncLineCfgTelnet telnetlinecfg = (AsyncLineCfgTelnet)mainFrame.lineCfgs.getLineByName("Telnet PAD");
            nodeGateway.add( telnetlinecfg.node );
            
            root.add(nodeGateway);
            
            m_SVCPanel = new FsSVCRoutesPanel(lineCfgs);
            nodeSwitchRoutes.add(nodeSVC);
            
            // cardInstalled is true when at least one X.25 card is configured, e.g. a count of 2
            // gives true and 0 gives false; currentLineCfg is still null at this point, as no line
            // has been selected yet.
            int cardCount = cardCfgs.getX25CardCount();
            boolean cardInstalled=cardCount>0?true:false;
            // When initialise the routes panel, for the X25 card type is determined by card count

            m_PVCPanel = new FsPVCRoutesPanel(lineCfgs,currentLineCfg,cardInstalled);
                                          
            nodeSwitchRoutes.add(nodePVC);
            root.add(nodeSwitchRoutes);
            
            // The last argument 0 makes the XOT log panel and 1 the session log panel, matching
            // the creation on demand in the selection listener.
            m_fsShowXotLogPanel = new FsShowLogPanel(remoteAddr, remotePort, homeURI, bPHPMode, bApplet, 0);
            m_fsShowLogPanel = new FsShowLogPanel(remoteAddr, remotePort, homeURI, bPHPMode, bApplet, 1);
            
            m_fsLogConfig = new FsGwLogConfigPanel(m_fsGwLogCfg);
            nodeLog.add(nodeLogConfig);
            nodeLog.add(nodeLogXot);
            root.add( nodeLog );
            
            m_fsTracePanel = new FsTracePanel("");
            
            // Statistics are offered only in PHP mode with nConfigMode 4 or more; the delete
            // handler uses the same threshold to decide whether an X.25 line's statistics node
            // must be removed too.
            if (bPHPMode)
            {
                FsTrace.traceln("FsCommonStatic.nConfigMode=" + FsCommonStatic.nConfigMode);
                if (FsCommonStatic.nConfigMode >= 4) 
                {
                    FsTrace.traceln("ADDING STATS");
                    statisticsPanel = new FsStatisticsPanel(remoteAddr, remotePort, homeURI);
                    m_sessionsStat= new FsSessionsStatPanel() ;
                    m_xotStat = new FsXOTStatPanel();
                    // Init sessions and xot
                    nodeSessionStat.setUserObject(lineCfgs.sessionRst);
                    // Setting the request objects as user objects lets the selection listener
                    // route these nodes by the class of their user object.
                    nodeStatistics.setUserObject(lineCfgs.farlinxRst);
                    nodeXotStat.setUserObject(lineCfgs.xotstatRst);
                    // Add session and xot to statistics
                    nodeStatistics.add(nodeSessionStat);
                    nodeStatistics.add(nodeXotStat);
                    root.add( nodeStatistics );
                }
            }
        }
        
        // Same XOT routes rule as the first constructor, now using the flag computed from this
        // constructor's card count.
        if (FsCommonStatic.bXottapDevUsed && !bGatewayMode) 
        {
            root.add(nodeXenicaSVC);
            m_SVCPanel = new FsSVCRoutesPanel(lineCfgs);
        }
        
        
        new DropTarget(FsMgmtTree, DnDConstants.ACTION_COPY_OR_MOVE, this);
        DragSource ds = DragSource.getDefaultDragSource();
        ds.createDefaultDragGestureRecognizer(FsMgmtTree,
        				   DnDConstants.ACTION_COPY_OR_MOVE,
        				   this);
        
        if (mySplash != null) { mySplash.setText("Initializing help..."); }
        // Runs once every panel above exists, so the gateway, log, route and statistics panels get
        // their help IDs; panels created later on demand, such as a lazily built SVC panel or the
        // trace panel from detectUIFile, get none.
        initHelp(); 
        
         if (mySplash != null) { mySplash.setText("Completing initialization"); }
        
        
        fieldListener = new FieldListener(currentLineCfg,bExpertMode);

        FsMgmtTreeSelectionListener ml = new FsMgmtTreeSelectionListener(this);
        FsMgmtTree.addTreeSelectionListener(ml);
        
        ToolTipManager.sharedInstance().registerComponent(FsMgmtTree);
        FsMgmtTree.setCellRenderer(new FsmgmtTreeCellRenderer());
        
        setSize(790,620);
        
        FsTrace.traceln("modes: "+bGatewayMode+" "+bApplet+" "+bPHPMode);
        
        // The tree is walked here before the saved row is restored; saveUIPersistence walks it the
        // same way before reading the row it saves.
        expendedNode(root);
        
        // detectUIFile returns true once the saved client address matches and it has selected the
        // saved row, so row 0 is chosen only when nothing was restored.
        if (!detectUIFile())
        {
        	FsMgmtTree.setSelectionRow(0);
        }
        if (mySplash != null) { mySplash.dispose(); }
    }
    
    /**
     * Creates every right-hand view once; later code only swaps which one is the split pane's
     * right component and changes their models. Each setRightComponent call below replaces the
     * previous one, so after the last call the pane shows the empty OuterPaneScrollPane until a
     * node is selected.
     */
    private void initComponents()
    {
        GridBagConstraints gridBagConstraints;
        
        buttonGroup1 = new ButtonGroup();
        FsMgmtSplitPane = new JSplitPane();
        FsMgmtTreeScrollPane = new JScrollPane();
        FsMgmtTree = new JTree();
        FsRoutesScrollPane = new JScrollPane();
        FsSwitchRoutingJPanel = new JPanel();
        FsSwitchRoutingJScrollPane = new JScrollPane();
        FsSwitchRoutingJTable = new JTable();
        FsCardsScrollPane = new JScrollPane();
        FsCardsPanel = new JPanel();
        FsCardsTableScrollPane = new JScrollPane();
        FsCardsTable = new JTable();
        FsCardScrollPane = new JScrollPane();
        FsCardPanel = new JPanel();
        FsCardTableScrollPane = new JScrollPane();
        FsCardTable = new JTable();
        FsPortScrollPane = new JScrollPane();
        FsPortPanel = new JPanel();
        PPanel = new JPanel();
        PortsCardTypeLbl = new JLabel();
        PortsCardTypeTxt = new JTextField();
        PortsCardSerialLbl = new JLabel();
        PortsCardSerialTxt = new JTextField();
        PortsNameLbl = new JLabel();
        PortsNameTxt = new JTextField();
        PortsDeviceLbl = new JLabel();
        PortsDeviceTxt = new JTextField();
        PortsLineLbl = new JLabel();
        PortsLineTxt = new JTextField();
        LineEditBtn = new JButton();
        LineEditBtn_async = new JButton();
        X25LinesScrollPane = new JScrollPane();
        X25LinesPanel = new JPanel();
        X25LinesTableScrollPane = new JScrollPane();
        X25LinesTable = new JTable();
        X25LineConfigScrollPane = new JScrollPane();
        X25LineConfigTabbedPane = new JTabbedPane();
        GeneralPanel = new JScrollPane();
        Layer1Panel = new JScrollPane();
        Layer2Panel = new JScrollPane();
        Layer3Panel = new JScrollPane();
        AdvPanel = new JScrollPane();
        APIPanel = new JScrollPane();
        XenicaXOT = new JScrollPane();
        OuterPaneScrollPane = new JScrollPane();
        
        setMinimumSize(new Dimension(790, 610));
        setPreferredSize(new Dimension(790, 620));
        // Both listeners only trace the new location or size.
        addComponentListener(new ComponentAdapter()
        {
            public void componentMoved(ComponentEvent evt)
            {
                frameMoved(evt);
            }
            public void componentResized(ComponentEvent evt)
            {
                frameResized(evt);
            }
        });
        setLayout(new BorderLayout());
        
        FsMgmtSplitPane.setPreferredSize(new Dimension(183, 365));
        FsMgmtTreeScrollPane.setAutoscrolls(true);
        FsMgmtTreeScrollPane.setMaximumSize(new Dimension(200, 600));
        FsMgmtTreeScrollPane.setMinimumSize(new Dimension(200, 600));
        FsMgmtTreeScrollPane.setPreferredSize(new Dimension(200, 600));
        FsMgmtTree.setMaximumSize(new Dimension(74, 54));
        // The tree shows the same treeModel that the constructors handed to FsCardCfgs and
        // FsLineCfgs.
        FsMgmtTree.setModel(treeModel);
        FsMgmtTree.setRootVisible(false);
        FsMgmtTree.setShowsRootHandles(true);
        // Both press and release are forwarded, because platforms differ in which of the two
        // events reports isPopupTrigger.
        FsMgmtTree.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent evt)
            {
                FsMgmtTreeMousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt)
            {
                FsMgmtTreeMouseReleased(evt);
            }
        });
        FsMgmtTreeScrollPane.setViewportView(FsMgmtTree);
        FsMgmtSplitPane.setLeftComponent(FsMgmtTreeScrollPane);
        
        // Switch routing view
        FsRoutesScrollPane.setPreferredSize(new Dimension(590, 600));
        FsSwitchRoutingJPanel.setAutoscrolls(true);
        FsSwitchRoutingJPanel.setLayout(new BorderLayout());
        FsSwitchRoutingJTable.setBackground(new Color(204, 204, 204));
        // This model is replaced by a new FsRoutingTableDataModel every time the routing node is
        // selected.
        FsSwitchRoutingJTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }));
        FsSwitchRoutingJScrollPane.setViewportView(FsSwitchRoutingJTable);
        FsSwitchRoutingJPanel.add(FsSwitchRoutingJScrollPane, BorderLayout.CENTER);
        FsRoutesScrollPane.setViewportView(FsSwitchRoutingJPanel);
        FsMgmtSplitPane.setRightComponent(FsRoutesScrollPane);
        
        // Adapters table
        FsCardsScrollPane.setPreferredSize(new Dimension(590, 600));
        FsCardsPanel.setAutoscrolls(true);
        FsCardsPanel.setMaximumSize(new Dimension(590, 600));
        FsCardsPanel.setMinimumSize(new Dimension(500, 500));
        FsCardsPanel.setPreferredSize(new Dimension(550, 550));
        FsCardsPanel.setLayout(new BorderLayout());
        FsCardsTableScrollPane.setEnabled(false);
        FsCardsTable.setBackground(new Color(204, 204, 204));
        // Both adapter tables start on the card list model; FsCardTable is switched to the
        // selected card's port model by the selection listener.
        FsCardsTable.setModel(cardCfgs.tableModel);
        FsCardsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        FsCardsTable.setMinimumSize(new Dimension(Integer.MAX_VALUE, 64));
        FsCardsTable.setShowHorizontalLines(false);
        FsCardsTable.setShowVerticalLines(false);
        FsCardsTable.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                FsCardsTableMouseClicked(evt);
            }
        });
        FsCardsTable.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                FsCardsTableKeyPressed(evt);
            }
        });
        FsCardsTableScrollPane.setViewportView(FsCardsTable);
        FsCardsPanel.add(FsCardsTableScrollPane, BorderLayout.CENTER);
        FsCardsScrollPane.setViewportView(FsCardsPanel);
        FsMgmtSplitPane.setRightComponent(FsCardsScrollPane);
        
        // Single adapter table
        FsCardScrollPane.setPreferredSize(new Dimension(590, 600));
        FsCardPanel.setMaximumSize(new Dimension(590, 600));
        FsCardPanel.setMinimumSize(new Dimension(500, 500));
        FsCardPanel.setPreferredSize(new Dimension(580, 590));
        FsCardPanel.setLayout(new BorderLayout());
        FsCardTableScrollPane.setEnabled(false);
        FsCardTableScrollPane.setMaximumSize(new Dimension(590, 600));
        FsCardTableScrollPane.setMinimumSize(new Dimension(590, 600));
        FsCardTableScrollPane.setPreferredSize(new Dimension(590, 600));
        FsCardTable.setBackground(new Color(204, 204, 204));
        FsCardTable.setModel(cardCfgs.tableModel);
        FsCardTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        FsCardTable.setMinimumSize(new Dimension(Integer.MAX_VALUE, 64));
        FsCardTable.setShowHorizontalLines(false);
        FsCardTable.setShowVerticalLines(false);
        FsCardTable.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                FsCardTableMouseClicked(evt);
            }
        });
        FsCardTable.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                FsCardTableKeyPressed(evt);
            }
        });
        FsCardTableScrollPane.setViewportView(FsCardTable);
        FsCardPanel.add(FsCardTableScrollPane, BorderLayout.CENTER);
        FsCardScrollPane.setViewportView(FsCardPanel);
        FsMgmtSplitPane.setRightComponent(FsCardScrollPane);
        
        // Port view
        FsPortScrollPane.setPreferredSize(new Dimension(590, 600));
        FsPortPanel.setAutoscrolls(true);
        FsPortPanel.setMinimumSize(new Dimension(350, 350));
        FsPortPanel.setPreferredSize(new Dimension(450, 450));
        // With a null layout the form panel is placed by the explicit bounds set below, 432 by
        // 371, and does not follow the size of the view.
        FsPortPanel.setLayout(null);
        PPanel.setLayout(new GridBagLayout());
        
        PortsCardTypeLbl.setText("Adapter Type   ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(43, 86, 0, 0);
        PPanel.add(PortsCardTypeLbl, gridBagConstraints);
        
        PortsCardTypeTxt.setColumns(10);
        PortsCardTypeTxt.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.ipadx = 120;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(43, 10, 0, 0);
        PPanel.add(PortsCardTypeTxt, gridBagConstraints);
        
        PortsCardSerialLbl.setText("Serial");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 54;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(19, 86, 0, 0);
        PPanel.add(PortsCardSerialLbl, gridBagConstraints);
        
        PortsCardSerialTxt.setColumns(10);
        PortsCardSerialTxt.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.ipadx = 120;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(19, 10, 0, 0);
        PPanel.add(PortsCardSerialTxt, gridBagConstraints);
        
        PortsNameLbl.setText("Port");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 66;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(19, 86, 0, 0);
        PPanel.add(PortsNameLbl, gridBagConstraints);
        
        PortsNameTxt.setColumns(10);
        PortsNameTxt.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.ipadx = 120;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(19, 10, 0, 0);
        PPanel.add(PortsNameTxt, gridBagConstraints);
        
        PortsDeviceLbl.setText("Device");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 54;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(19, 86, 0, 0);
        PPanel.add(PortsDeviceLbl, gridBagConstraints);
        
        PortsDeviceTxt.setColumns(10);
        PortsDeviceTxt.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.ipadx = 120;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(19, 10, 0, 0);
        PPanel.add(PortsDeviceTxt, gridBagConstraints);
        
        PortsLineLbl.setText("Line");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 66;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(19, 86, 0, 0);
        PPanel.add(PortsLineLbl, gridBagConstraints);
        
        PortsLineTxt.setColumns(10);
        PortsLineTxt.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.ipadx = 120;
        gridBagConstraints.ipady = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(19, 10, 0, 0);
        PPanel.add(PortsLineTxt, gridBagConstraints);
        
        // UpdatePortPanel relabels this button Create, Create X.25 Line or Edit depending on the
        // port; its handler creates a line only when the port has none.
        LineEditBtn.setText("Create X.25 Line");
        LineEditBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                LineEditBtnActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.ipadx = 11;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(24, 30, 98, 72);
        PPanel.add(LineEditBtn, gridBagConstraints);
        
        LineEditBtn_async.setText("Create Async Line");
        LineEditBtn_async.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                LineEditBtn_asyncActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 15;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(24, 40, 98, 0);
        PPanel.add(LineEditBtn_async, gridBagConstraints);
        
        FsPortPanel.add(PPanel);
        PPanel.setBounds(0, 0, 432, 371);
        FsPortScrollPane.setViewportView(FsPortPanel);
        FsMgmtSplitPane.setRightComponent(FsPortScrollPane);
        
        // X.25 lines table
        X25LinesScrollPane.setPreferredSize(new Dimension(590, 600));
        X25LinesPanel.setAutoscrolls(true);
        X25LinesPanel.setMaximumSize(new Dimension(590, 600));
        X25LinesPanel.setMinimumSize(new Dimension(500, 500));
        X25LinesPanel.setPreferredSize(new Dimension(580, 590));
        X25LinesPanel.setLayout(new BorderLayout());
        X25LinesTable.setBackground(new Color(204, 204, 204));
        // linesTableMouseClicked maps a row index straight into lineCfgs.getLinesByType(false), so
        // this model must list the X.25 lines in that same order.
        X25LinesTable.setModel(lineCfgs.tableModel);
        X25LinesTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        X25LinesTable.setMinimumSize(new Dimension(Integer.MAX_VALUE, 64));
        X25LinesTable.setShowHorizontalLines(false);
        X25LinesTable.setShowVerticalLines(false);
        X25LinesTable.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                X25LinesTableMouseClicked(evt);
            }
        });
        X25LinesTableScrollPane.setViewportView(X25LinesTable);
        X25LinesPanel.add(X25LinesTableScrollPane, BorderLayout.CENTER);
        X25LinesScrollPane.setViewportView(X25LinesPanel);
        FsMgmtSplitPane.setRightComponent(X25LinesScrollPane);
        
        // X.25 line configuration tabs
        X25LineConfigScrollPane.setPreferredSize(new Dimension(590, 600));
        X25LineConfigTabbedPane.setBackground(new Color(204, 204, 204));
        X25LineConfigTabbedPane.setAutoscrolls(true);
        X25LineConfigTabbedPane.setMaximumSize(new Dimension(590, 600));
        X25LineConfigTabbedPane.setMinimumSize(new Dimension(500, 500));
        X25LineConfigTabbedPane.setPreferredSize(new Dimension(570, 600));
        
        GeneralPanel.setAutoscrolls(true);
        GeneralPanel.setMaximumSize(new Dimension(590, 600));
        GeneralPanel.setMinimumSize(new Dimension(500, 500));
        GeneralPanel.setPreferredSize(new Dimension(570, 580));
        // These first tabs, including the one titled tab7, are all dropped by setupX25Tabs, which
        // removes every tab and inserts its own set for the selected line.
        X25LineConfigTabbedPane.addTab("General", GeneralPanel);
        
        Layer1Panel.setAutoscrolls(true);
        Layer1Panel.setMaximumSize(new Dimension(590, 600));
        Layer1Panel.setMinimumSize(new Dimension(500, 500));
        Layer1Panel.setPreferredSize(new Dimension(570, 580));
        X25LineConfigTabbedPane.addTab("tab7", Layer1Panel);
        
        Layer2Panel.setAutoscrolls(true);
        Layer2Panel.setMaximumSize(new Dimension(590, 600));
        Layer2Panel.setMinimumSize(new Dimension(500, 500));
        Layer2Panel.setPreferredSize(new Dimension(570, 580));
        X25LineConfigTabbedPane.addTab("Layer2", Layer2Panel);
        
        Layer3Panel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        Layer3Panel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        Layer3Panel.setAutoscrolls(true);
        Layer3Panel.setMaximumSize(new Dimension(590, 600));
        Layer3Panel.setMinimumSize(new Dimension(500, 500));
        Layer3Panel.setPreferredSize(new Dimension(570, 580));
        X25LineConfigTabbedPane.addTab("Layer3", Layer3Panel);
        
        AdvPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        AdvPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        AdvPanel.setAutoscrolls(true);
        AdvPanel.setMaximumSize(new Dimension(590, 600));
        AdvPanel.setMinimumSize(new Dimension(500, 500));
        AdvPanel.setPreferredSize(new Dimension(570, 580));
        X25LineConfigTabbedPane.addTab("Advanced", AdvPanel);
        
        APIPanel.setAutoscrolls(true);
        APIPanel.setPreferredSize(new Dimension(570, 580));
        X25LineConfigTabbedPane.addTab("API", APIPanel);
        
        XenicaXOT.setAutoscrolls(true);
        XenicaXOT.setPreferredSize(new Dimension(570, 580));
        X25LineConfigTabbedPane.addTab("XOT", XenicaXOT);
        
        X25LineConfigScrollPane.setViewportView(X25LineConfigTabbedPane);
        FsMgmtSplitPane.setRightComponent(X25LineConfigScrollPane);
        
        OuterPaneScrollPane.setPreferredSize(new Dimension(590, 600));
        // This last call decides the right-hand component shown before any selection.
        FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
        
        add(FsMgmtSplitPane, BorderLayout.CENTER);
    }
    
    
    /**
     * Switches the right-hand pane to match the selected tree node. Nodes holding configuration or
     * request objects are dispatched by the exact class of their user object; category nodes are
     * matched by label text.
     */
    class FsMgmtTreeSelectionListener implements TreeSelectionListener 
    {
         
        /**
         * The caller argument is ignored; the listener works on the enclosing panel's fields.
         */
        public FsMgmtTreeSelectionListener(Object caller)
        {
            
        }
        public void valueChanged(TreeSelectionEvent e) 
        {
            // Each selection change first stops statistics polling and every log and trace
            // refresh, so only the view being opened can start them again.
            StopStatistics();
            
            if (m_fsShowLogPanel!= null ) m_fsShowLogPanel.stopRefresh();
            if (m_fsShowXotLogPanel != null) m_fsShowXotLogPanel.stopRefresh();
            if (m_fsTracePanel != null) m_fsTracePanel.stopRefresh();
            
            
            TreePath selPath = e.getPath();
            
            // The divider position is read before the right component changes and set back at the
            // end, so switching views keeps the divider where it was.
            int location = FsMgmtSplitPane.getDividerLocation();
            
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)selPath.getLastPathComponent();
            // Category nodes hold plain strings, so the class tests fail for them and they are
            // matched by label further down. The labels must match the strings used when the nodes
            // were created. In FMG mode the lines node is "Lines".
            Object obj = node.getUserObject();
            // FsLineCfgs.strTreeNode is static and now holds the label of the newly selected node,
            // whatever its kind.
            FsLineCfgs.strTreeNode = node.toString();
            FsTrace.traceln("strTreeNode="+FsLineCfgs.strTreeNode +" obj.getClass()="+obj.getClass().toString());
            // Matches FsLineCfg itself or a direct subclass only; a class two levels below
            // FsLineCfg falls through to the label tests.
            if (obj.getClass() == FsLineCfg.class ||
                                 obj.getClass().getSuperclass() == FsLineCfg.class)
            {
                FsTrace.traceln("It is a FsLineCfg obj...");
                //It is a FsLineCfg obj...
                FsLineCfg lineCfg = (FsLineCfg)obj;
                SelectLine(lineCfg);
                FsTrace.traceln("end of treechanged event");
            }
            
            
            // It is a FsCardCfg obj...
            else if (obj.getClass() == FsCardCfg.class)
            {
                // The card becomes currentCardCfg, which SelectPortFromCardTable later indexes by
                // table row.
                FsCardCfg cardCfg = (FsCardCfg)obj;
                currentCardCfg = cardCfg;
                // MULTISERIAL cards show the async port model, every other card type the standard
                // one.
                if (currentCardCfg.cardType.equals("MULTISERIAL"))
                    FsCardTable.setModel(currentCardCfg.portCfgs.tableModelAsync);
                else
                    FsCardTable.setModel(currentCardCfg.portCfgs.tableModel);
                FsMgmtSplitPane.setRightComponent(FsCardScrollPane);
                
            }//It is a FsPortCfg obj... 
            else if (obj.getClass() == FsPortCfg.class)
            {
                // The port view is filled and shown by UpdatePortPanel, which also keeps the
                // divider in place.
                FsPortCfg portCfg = (FsPortCfg)obj;
                UpdatePortPanel(portCfg);
            }
            else if (node.toString().equals("FLIC(s)") || node.toString().equals("FarSync Adapters"))
            {
                FsMgmtSplitPane.setRightComponent(FsCardsScrollPane);
            }
            else if (node.toString().equals("X.25 Lines") || node.toString().equals("Lines"))
            {
                FsMgmtSplitPane.setRightComponent(X25LinesScrollPane);
            }
            else if (node.toString().equals("Async Lines"))
            {
                FsMgmtSplitPane.setRightComponent(asyncLinesPane);
            }
            else if (node.toString().equals("SVC Routes"))
            {
                // The SVC panel is created on first use when no constructor made one, and its
                // table is refreshed on every visit.
                if (m_SVCPanel == null) {
                    m_SVCPanel = new FsSVCRoutesPanel(lineCfgs);
                
                }
                m_SVCPanel.RefreshTable();
                OuterPaneScrollPane.setViewportView(m_SVCPanel);
                FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
                m_SVCPanel.setFirstFocus();
            }
            else if (node.toString().equals("PVC Routes"))
            {
                // Built on first use from the current X.25 card count and the line last opened, if
                // any, when no constructor made it.
                if (m_PVCPanel == null) {
                    int cardCount = cardCfgs.getX25CardCount();
                    boolean cardInstalled=cardCount>0?true:false;
                    m_PVCPanel = new FsPVCRoutesPanel(lineCfgs,currentLineCfg,cardInstalled);
                
                }
                m_PVCPanel.RefreshTable();
                OuterPaneScrollPane.setViewportView(m_PVCPanel);
                FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
                m_PVCPanel.setFirstFocus();
            }
            else if (node.toString().equals("X.25 & XOT Routing"))
            {
                // A new routing model is built from lineCfgs on each visit, so the table reflects
                // the lines as they are at that moment.
                FsRoutingTableDataModel tempSwitchRouting = new FsRoutingTableDataModel(lineCfgs);
                FsSwitchRoutingJTable.setModel(tempSwitchRouting);
                FsMgmtSplitPane.setRightComponent(FsRoutesScrollPane);
            }
            else if (node.toString().equals("XOT Routes"))
            {
                // The XOT routes node reuses the SVC routes panel, but unlike the SVC branch it
                // neither refreshes the table nor moves focus.
                if (m_SVCPanel == null) {
                    m_SVCPanel = new FsSVCRoutesPanel(lineCfgs);
                }
                OuterPaneScrollPane.setViewportView(m_SVCPanel);
                FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
            }
            else if (obj.getClass() == FsStatFarlinxRequest.class)
            {
                // The summary request is the statistics node's user object; lineCfgs is called
                // first, then the request's line number and line name strings form the request
                // content.
                lineCfgs.conStrForFarLinXStat();
                FsStatFarlinxRequest tempStatFarlinx = (FsStatFarlinxRequest)obj;
                
                // Example: with strLinesNumber 3 and strLinesName L1 the content is
                // LinesNumber='3';LinesName='L1', sent with the command STA_SUM.
                String szContent = "LinesNumber='" + tempStatFarlinx.strLinesNumber + "';LinesName='" + 
                    tempStatFarlinx.strLinesName+"'";
                String szCommand = "STA_SUM";
                
                
                // The one statistics panel serves both the summary and the per-line views, so its
                // children are cleared and the summary panel and status field are laid out again
                // on each visit.
                statisticsPanel.setLayout(new BorderLayout());
                statisticsPanel.removeAll();
                statisticsPanel.add(statisticsPanel.jStatisticsSumP, BorderLayout.CENTER);
                statisticsPanel.add(statisticsPanel.jTextFieldStatusfield, BorderLayout.SOUTH);
                statisticsPanel.UpdateFarLinXSummary(); 
                statisticsPanel.SendStatisticsRequest(szCommand,szContent);
                OuterPaneScrollPane.setViewportView(statisticsPanel);
                FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
                
                
            }
            else if (obj.getClass() == FsStatLineRequest.class)
            {
                // Session or Port statistics
                FsStatLineRequest tempStatLineRst =(FsStatLineRequest)obj;
                // The per-line view places the tabbed pane in the centre instead of the summary
                // panel and refreshes whichever of its tabs is current.
                statisticsPanel.Set_FsStatLineRequest(tempStatLineRst);
                
                statisticsPanel.setLayout(new BorderLayout());
                statisticsPanel.removeAll();					
                statisticsPanel.add(statisticsPanel.jTabbedPane1, BorderLayout.CENTER);
                statisticsPanel.add(statisticsPanel.jTextFieldStatusfield, BorderLayout.SOUTH);
                
                statisticsPanel.RefreshCurrPane();
                OuterPaneScrollPane.setViewportView(statisticsPanel);
                
                FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
            }
            else if (obj.getClass() == FsSessionStatRequest.class)
            {
                // Sessions statistics
                FsTrace.traceln(" Sessions Stat Request class=" + FsSessionStatRequest.class.toString() );
                FsSessionStatRequest tempSessionStatRst = (FsSessionStatRequest)obj;
                
                // The sessions view gets its request object, is laid out afresh around jPanel1 and
                // refreshes its current pane.
                m_sessionsStat.Set_FsSessionsStatRequest(tempSessionStatRst); 
                
                m_sessionsStat.setLayout(new BorderLayout());
                m_sessionsStat.removeAll();					
                m_sessionsStat.add(m_sessionsStat.jPanel1, BorderLayout.CENTER);
                
                m_sessionsStat.RefreshCurrPane();
                OuterPaneScrollPane.setViewportView(m_sessionsStat);
                
                FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
                
            }
            else if (obj.getClass() == FsXOTStatRequest.class)
            {
                FsTrace.traceln("XOT Stat Request class=" + FsSessionStatRequest.class.toString() );
                
                // start sending request
                m_xotStat.startStatsRequest();
                // The XOT statistics panel starts its own requests; StopStatistics ends them on
                // the next selection change.
                OuterPaneScrollPane.setViewportView(m_xotStat);
                
                FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
            }
            
            else if (node.toString().equals("X.25-to-TCP Routes"))
            {
                try
                {
                	// The incoming hosts page is created on demand when the constructor did not
                	// make one.
                	if(m_fsgatewayHostsPage_incoming==null)
                	{
	                	// bChanged is saved before and restored after building the page, so
	                	// creating it does not leave the configuration marked as changed.
	                	boolean bC = bChanged.getValue();
	                	m_fsgatewayHostsPage_incoming = new FsGwHostsPanel(frameParent,lineCfgs, m_gwHostCfgs,FsCommonStatic.nConfigMode,1,m_fsGwLogCfg );
	                	bChanged.setValue(bC);
                	}
                    OuterPaneScrollPane.setViewportView(m_fsgatewayHostsPage_incoming);
                    FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
                    m_fsgatewayHostsPage_incoming.setFirstFocus();
                    
                }
                catch(Exception ee)
                {
                    FsTrace.traceln(ee.getLocalizedMessage());
                }
            }
            else if (node.toString().equals("TCP-to-X.25 Routes"))
            {
                
                try
                {
                	// Same on-demand creation for the outgoing page, with the same save and
                	// restore of bChanged.
                	if(m_fsgatewayHostsPage_outgoing==null)
                	{
	                	boolean bC = bChanged.getValue();
	                	m_fsgatewayHostsPage_outgoing = new FsGwHostsPanel(frameParent,lineCfgs, m_gwHostCfgs,FsCommonStatic.nConfigMode,0 ,m_fsGwLogCfg );
	                	bChanged.setValue(bC);
                	}
                    OuterPaneScrollPane.setViewportView(m_fsgatewayHostsPage_outgoing);
                    FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
                    m_fsgatewayHostsPage_outgoing.setFirstFocus();
                }
                catch(Exception ee)
                {
                    ee.printStackTrace();
                }
            }
            
            else if (node.toString().equals("Session Log"))
            {
                // The session log panel is made on demand with the static home URI and reloaded on
                // every visit.
                if (m_fsShowLogPanel == null) m_fsShowLogPanel = new FsShowLogPanel(remoteAddr, 
                    remotePort, FsCommonStatic.strHomeURI, bPHPMode, bApplet, 1);
                m_fsShowLogPanel.refreshLog();
                OuterPaneScrollPane.setViewportView(m_fsShowLogPanel);
                FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
            }
            
            else if (node.toString().equals("Log Config"))
            {
                // m_fsLogConfig is made only in the gateway branch of the second constructor,
                // which is also the only place the Log Config node is added.
                OuterPaneScrollPane.setViewportView(m_fsLogConfig);
                FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
                m_fsLogConfig.setFirstFocus();
            }
            
            else if (node.toString().equals("XOT Log"))
            {
                // The XOT log panel follows the same pattern as the session log, with 0 as its
                // last argument.
                if (m_fsShowXotLogPanel == null) m_fsShowXotLogPanel = new FsShowLogPanel(remoteAddr, 
                    remotePort, FsCommonStatic.strHomeURI, bPHPMode, bApplet, 0);
                m_fsShowXotLogPanel.refreshLog();
                OuterPaneScrollPane.setViewportView(m_fsShowXotLogPanel);
                FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
            }
            
            FsMgmtSplitPane.setDividerLocation(location);
        }
    }
    
    
    /**
     * Stops polling in whichever of the three statistics panels exist; any exception is only
     * traced, so a failing stop does not block the selection change.
     */
    private void StopStatistics()
    {
        try
        {
            if (statisticsPanel != null) 
        	statisticsPanel.StopSendStatisticsRequest();
            
            if (m_sessionsStat != null)
                m_sessionsStat.StopSendStatisticsRequest();
            	
            if (m_xotStat != null)
            	m_xotStat.stopStatsRequest();
        }
        catch(Exception ee)
        {
            FsTrace.traceln(ee.toString());
        }
    }
    
    private void frameMoved(ComponentEvent evt) {//GEN-FIRST:event_frameMoved
        FsTrace.traceln("moved = " + getLocation().toString());
    }//GEN-LAST:event_frameMoved
    
    /**
     * Pushes the expert flag to the Layer1, Layer2, Advanced and API panes of the current line
     * that exist; the flag itself is stored by the caller.
     */
    private void SetExportMode(boolean bMode)
    {
        if (!bMode)
        {
            if (lineLayer1Pane != null) lineLayer1Pane.SetExpertMode(false);
            if (lineLayer2Pane != null) lineLayer2Pane.SetExpertMode(false);
            if (lineAdvPane != null) lineAdvPane.SetExpertMode(false);
            if (lineApiPane != null) lineApiPane.SetExpertMode(false);
        }
        else
        {
            if (lineLayer1Pane != null) lineLayer1Pane.SetExpertMode(true);
            if (lineLayer2Pane != null) lineLayer2Pane.SetExpertMode(true);
            if (lineAdvPane != null) lineAdvPane.SetExpertMode(true);
            if (lineApiPane != null) lineApiPane.SetExpertMode(true);
        }
    }
    
    /**
     * Gives keyboard focus to the first field of the pane behind the selected tab, matched by tab
     * title; the API and XOT tabs get no focus call.
     */
    private void setFirstFocusForX25Line ()
    {
        int selectedIndex = X25LineConfigTabbedPane.getSelectedIndex();
        
        FsTrace.traceln("setfirstfocus");
        // getSelectedIndex is -1 when the tabbed pane holds no tabs, as right after removeAll.
        if (selectedIndex >= 0)
        {
            String tabName = X25LineConfigTabbedPane.getTitleAt(selectedIndex);
            if (tabName.equals("General") && lineGenPane != null )
            {
                FsTrace.traceln("Change to General tab");
                lineGenPane.setFirstFocus();
            }
            else if (tabName.equals("Layer1") && lineLayer1Pane != null )
            {
                FsTrace.traceln("Change to Layer1 tab");
                lineLayer1Pane.setFirstFocus();
            }
            else if (tabName.equals("Layer2") && lineLayer2Pane != null )
            {
                FsTrace.traceln("Change to Layer2 tab");
                lineLayer2Pane.setFirstFocus();
            }
            else if (tabName.equals("Layer3") && lineLayer3Pane != null )
            {
                FsTrace.traceln("Change to Layer3 tab");
                lineLayer3Pane.setFirstFocus();
            }
            else if (tabName.equals("Advanced") && lineAdvPane != null )
            {
                FsTrace.traceln("Change to Advance tab");
                lineAdvPane.setFirstFocus();
            }
        }
    }
    
   
    /**
     * Rebuilds the line tabs for an X.25 line by removing all tabs and inserting fresh panes at
     * index 0 in reverse order. A line with no port or with genXOT 0 gets General, Layer1, Layer2,
     * Layer3, Advanced and, outside gateway mode, API; l2LAP 1 gets General, Layer3, Advanced, an
     * optional XOT tab and API; any other XOT line gets General, Layer2, Layer3, Advanced and API.
     * It then tries to keep the user's tab.
     */
    public void setupX25Tabs (FsX25LineCfg lineCfg)
    {
        int tabCount = X25LineConfigTabbedPane.getTabCount ();
        // Position of the current tab counted from the end, read before removeAll clears it; e.g.
        // 6 tabs with index 4 selected give 2.
        int tabIndexFromEnd = tabCount - X25LineConfigTabbedPane.getSelectedIndex();
       
        boolean bReset = false;
        
        int genXOT = 0;
        String cardType = null;
        int nXotDevice = 0;
        
        // The change listener is attached once and kept, so every later tab switch, including
        // those caused by removeAll and insertTab below, calls setFirstFocusForX25Line.
        if (x25TabChangeListener == null) {
            x25TabChangeListener = new ChangeListener () {
            public void stateChanged (ChangeEvent e) {
                setFirstFocusForX25Line ();
            }
            };
            X25LineConfigTabbedPane.addChangeListener(x25TabChangeListener);
        }

        // Without a port, genXOT stays 0 and cardType null, so the line gets the first layout with
        // the standard Layer1 pane.
        FsPortCfg portCfg = (FsPortCfg) lineCfg.portRef;
        if (portCfg != null) {
            FsPortCfgs portCfgs = (FsPortCfgs) portCfg.parent;
            FsCardCfg cardCfg = (FsCardCfg) portCfgs.parent;
            genXOT = cardCfg.genXOT;
            cardType = cardCfg.cardType;
       }

        if (genXOT == 0)
        {
            X25LineConfigTabbedPane.removeAll();
            
            // In this layout the API tab is left out in gateway mode.
            if (!bGatewayMode)
            {
                X25LineConfigTabbedPane.insertTab ("API", null, APIPanel, null, 0);
                lineApiPane = new FsLineApiPane (lineCfg, this);
                APIPanel.setViewportView (lineApiPane);
            }
            
            X25LineConfigTabbedPane.insertTab ("Advanced", null, AdvPanel, null, 0);
            lineAdvPane = new FsLineAdvPane (lineCfg, this);
            AdvPanel.setViewportView (lineAdvPane);

            X25LineConfigTabbedPane.insertTab ("Layer3", null, Layer3Panel, null, 0);
            lineLayer3Pane = new FsLineLayer3Pane (lineCfg, this);
            Layer3Panel.setViewportView (lineLayer3Pane);

            X25LineConfigTabbedPane.insertTab ("Layer2", null, Layer2Panel, null, 0);
            lineLayer2Pane = new FsLineLayer2Pane (lineCfg, this);
            Layer2Panel.setViewportView (lineLayer2Pane);

            X25LineConfigTabbedPane.insertTab ("Layer1", null, Layer1Panel, null, 0);
            // Any card type containing TE1 gets the TE1 Layer1 pane and its own help ID; other
            // cards get the standard Layer1 pane.
            if ( cardType != null && cardType.contains("TE1") ) {  // TE1 cards get their own layer 1 pane
            	lineLayer1TE1Pane = new FsLineLayer1TE1Pane(lineCfg, this);
            	Layer1Panel.setViewportView(lineLayer1TE1Pane);
            	CSH.setHelpIDString(lineLayer1TE1Pane, "lines.line.layer1.layer1_TE1_view");
            } else {
                lineLayer1Pane = new FsLineLayer1Pane (lineCfg, this);
                Layer1Panel.setViewportView (lineLayer1Pane);
            }
            
            // nXotDevice records the kind of layout built: 0 for this one, 1 for the l2LAP 1
            // layout; the third layout leaves it at 0.
            nXotDevice = 0;
            bReset = true;
        }
        else if (lineCfg.l2LAP == 1)
        {
            // This layout has no Layer1 or Layer2 tab and is the only one that can add the XOT
            // tab.
            X25LineConfigTabbedPane.removeAll();
            
            X25LineConfigTabbedPane.insertTab ("API", null, APIPanel, null, 0);
            lineApiPane = new FsLineApiPane (lineCfg, this);
            APIPanel.setViewportView (lineApiPane);
            
           
            // Inserted after API, the XOT tab ends up just before it; its pane gets
            // currentLineCfg, which SelectLine sets to this same line just before calling
            // setupX25Tabs.
            if (lineCfg.IsX25tapLine() && !bGatewayMode)
            {
                xenicaXOTPane = new XenicaXOTPane(lineCfgs, currentLineCfg);
                XenicaXOT.setViewportView(xenicaXOTPane);
                X25LineConfigTabbedPane.insertTab ("XOT", null, XenicaXOT, null, 0);
            }
            
            X25LineConfigTabbedPane.insertTab ("Advanced", null, AdvPanel, null, 0);
            lineAdvPane = new FsLineAdvPane (lineCfg, this);
            AdvPanel.setViewportView (lineAdvPane);

            X25LineConfigTabbedPane.insertTab ("Layer3", null, Layer3Panel, null, 0);
            lineLayer3Pane = new FsLineLayer3Pane (lineCfg, this);
            Layer3Panel.setViewportView (lineLayer3Pane);
            
            nXotDevice = 1;
            bReset = true;
        }
        else
        {
            // Any other line on an XOT card keeps Layer2 but not Layer1, and never gets the XOT
            // tab.
            X25LineConfigTabbedPane.removeAll();
            
            X25LineConfigTabbedPane.insertTab ("API", null, APIPanel, null, 0);
            lineApiPane = new FsLineApiPane (lineCfg, this);
            APIPanel.setViewportView (lineApiPane);

            X25LineConfigTabbedPane.insertTab ("Advanced", null, AdvPanel, null, 0);
            lineAdvPane = new FsLineAdvPane (lineCfg, this);
            AdvPanel.setViewportView (lineAdvPane);

            X25LineConfigTabbedPane.insertTab ("Layer3", null, Layer3Panel, null, 0);
            lineLayer3Pane = new FsLineLayer3Pane (lineCfg, this);
            Layer3Panel.setViewportView (lineLayer3Pane);

            X25LineConfigTabbedPane.insertTab ("Layer2", null, Layer2Panel, null, 0);
            lineLayer2Pane = new FsLineLayer2Pane (lineCfg, this);
            Layer2Panel.setViewportView (lineLayer2Pane);

            bReset = true;
        }
        
        // General is inserted last at index 0 in every layout, so it is always the first tab.
        X25LineConfigTabbedPane.insertTab ("General", null, GeneralPanel, null, 0);
        lineGenPane = new FsLineGeneralPane (lineCfg, this);
        GeneralPanel.setViewportView (lineGenPane);
        
        if (bReset)
        {
            // Keep the same tab (counted from the end) unless the device kind changed
            int newTabCount = X25LineConfigTabbedPane.getTabCount();
            // Example: 6 tabs with Advanced at index 4 gave tabIndexFromEnd 2; a new 5-tab layout
            // of the third kind then selects index 3, its Advanced tab.
            int tabIndex = newTabCount - tabIndexFromEnd;
            
            // A negative index or a change of nXotDevice since the last call selects General; e.g.
            // initComponents leaves 7 tabs with index 0 selected, so tabIndexFromEnd is 7 and a
            // first 6-tab layout gives -1, hence 0.
            if (tabIndex < 0 || nDevicePort != nXotDevice) tabIndex = 0;
            
            X25LineConfigTabbedPane.setSelectedIndex(tabIndex);
        }
        
        // Remembered for the comparison in the next call, whichever tab was chosen.
        nDevicePort = nXotDevice;
        setFirstFocusForX25Line();
    }
    
    /**
     * Only the exact reply ACK shows the success text; any other reply, null included, shows the
     * failure text, and success is passed on unchanged in both cases.
     */
    public void SetStatisticsPanelStatusMessage(String strResult,boolean success)
    {
    	
        if (statisticsPanel != null)
        {
            if("ACK".equals(strResult))
            {
                statisticsPanel.SetStatusLineMessage("Statistics loaded OK.",success);
            }
            else
            {
                statisticsPanel.SetStatusLineMessage("Failed to get status and statistics!",success);
            }
        }
    }
    
    public void AboutMenuItemActionPerformed(java.awt.event.ActionEvent evt) { //GEN-FIRST:event_AboutMenuItemActionPerformed
        showAboutDialog(bApplet);
    }//GEN-LAST:event_AboutMenuItemActionPerformed
    
    /**
     * The dialog is owned by the static frameParent and shows the about image that the constructor
     * resolved.
     */
    public void showAboutDialog(boolean isApplet) {
        
        FsmgmtAbout about = new FsmgmtAbout(frameParent,isApplet, true,FsCommonStatic.GetProductVersionNums(),urlForAboutDlg);
        about.setVisible(true);
    }
    
    /**
     * Shows the overview topic in a secondary help window; does nothing when no help broker was
     * made, and only traces a failure to display it.
     */
    public void GSMenuItemActionPerformed() { //GEN-FIRST:event_GSMenuItemActionPerformed
        if (mainHB != null)
        {
            try
            {
                mainHB.showID("overview", "javax.help.SecondaryWindow", "overview");
                
            }
            catch (Exception ee)
            {
                FsTrace.traceln("Unable to show GS help " + ee.getLocalizedMessage());
            }
        }
    }//GEN-LAST:event_GSMenuItemActionPerformed
    
    /**
     * Toggles expert mode and pushes it to the existing panes; switching it off also calls
     * resetTimerValues on the X.25 line last opened, if there is one.
     */
    public void ExpertMenuItemActionPerformed() {
        bExpertMode = !bExpertMode;
        SetExportMode(bExpertMode);
        if (!bExpertMode && currentLineCfg != null)
            currentLineCfg.resetTimerValues();
    }
    
    private void FsMgmtTreeMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_FsMgmtTreeMouseReleased
        maybeShowPopup(evt);
    }//GEN-LAST:event_FsMgmtTreeMouseReleased
    
    private void FsMgmtTreeMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_FsMgmtTreeMousePressed
        maybeShowPopup(evt);
    }//GEN-LAST:event_FsMgmtTreeMousePressed
    
    /**
     * Handler for the port form's main button. The port comes from the client property set by
     * UpdatePortPanel; a line is created only when the port has none, then the line's tree node is
     * selected, which opens its editor through the selection listener.
     */
    private void LineEditBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_LineEditBtnActionPerformed
        FsPortCfg portCfg = (FsPortCfg)PortsLineTxt.getClientProperty("portCfg");
        FsPortCfgs portCfgs = (FsPortCfgs)portCfg.parent;
        FsCardCfg cardCfg = (FsCardCfg)portCfgs.parent;
        
        boolean bAdded = false;
        
        // Type codes follow the note in the port popup handler: 2 is a multiport line for
        // MULTISERIAL cards, 4 an X.25 line for every other card.
        if (portCfg.lineRef == null) {
            if (cardCfg.cardType.equals("MULTISERIAL"))
                AddLine(portCfg,2); 
            else AddLine(portCfg,4);
            bAdded  = true;
        }
        
        SelectLineFromPort(portCfg);
        
        // A new multiport line opens on its first tab; a new X.25 line on index 1, the tab right
        // after General, e.g. Layer1 in the first layout.
        if (bAdded)
        {
            if (cardCfg.cardType.equals("MULTISERIAL"))
                asyncPane.selectFirstTab();
            else  X25LineConfigTabbedPane.setSelectedIndex(1);
        }
    }//GEN-LAST:event_LineEditBtnActionPerformed

    /**
     * Enter opens the port of the selected row; getSelectedRow gives -1 with no selection, which
     * SelectPortFromCardTable ignores.
     */
    private void FsCardTableKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_FsCardTableKeyPressed
    	int key = evt.getKeyCode();
        if (key == KeyEvent.VK_ENTER )
        {
        	SelectPortFromCardTable(FsCardTable.getSelectedRow());
        }
    }//GEN-LAST:event_FsCardTableKeyPressed

    /**
     * Enter opens the card of the selected row through its tree node; -1 is ignored in the same
     * way.
     */
    private void FsCardsTableKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_FsCardsTableKeyPressed
    	int key = evt.getKeyCode();
        if (key == KeyEvent.VK_ENTER )
        {
        	SelectCardFromCardsTable(FsCardsTable.getSelectedRow());
        }
    }//GEN-LAST:event_FsCardsTableKeyPressed

    /**
     * Only a double click navigates; rowAtPoint gives -1 below the last row, which
     * SelectCardFromCardsTable ignores.
     */
    private void FsCardsTableMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_FsCardsTableMouseClicked
      	if (evt.getClickCount() > 1 )
    	{
            SelectCardFromCardsTable(FsCardsTable.rowAtPoint(evt.getPoint()));
    	}
    }//GEN-LAST:event_FsCardsTableMouseClicked

    /**
     * Double click opens the clicked port, with the same -1 rule.
     */
    private void FsCardTableMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_FsCardTableMouseClicked
    	if (evt.getClickCount() > 1 )
    	{
            SelectPortFromCardTable(FsCardTable.rowAtPoint(evt.getPoint()));
    	}
    }//GEN-LAST:event_FsCardTableMouseClicked

    private void X25LinesTableMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_X25LinesTableMouseClicked
        linesTableMouseClicked(evt,X25LinesTable,false);
    }//GEN-LAST:event_X25LinesTableMouseClicked

    /**
     * Shared by the X.25 lines table and, with bAsync true, by the async lines table. The row
     * indexes the list from getLinesByType, so the table model must keep the same order. A left
     * double click selects the line's tree node, which opens its editor; any other button opens
     * the line popup at once.
     */
    public void linesTableMouseClicked(java.awt.event.MouseEvent evt,JTable linesTable,boolean bAsync) 
    {    
        int row = linesTable.rowAtPoint(evt.getPoint());
        
        FsLineCfg lineCfg = (FsLineCfg)lineCfgs.getLinesByType(bAsync).elementAt(row);  		
        
        if (evt.getButton() == MouseEvent.BUTTON1)
        {
            if (evt.getClickCount() > 1 ) 
            {
                // If double click get the FS management tree model
                javax.swing.tree.DefaultTreeModel model = (javax.swing.tree.DefaultTreeModel)FsMgmtTree.getModel();
                javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(model.getPathToRoot(lineCfg.node));
                FsMgmtTree.setSelectionPath(path);
                FsMgmtTree.scrollPathToVisible(path);
            }
        }
        else showPopup(evt,lineCfg);
    }

    
    /**
     * Refuses to save while invalidLine returns a message, showing that message; otherwise the
     * save runs on an FsCommsThread, so the event thread is not held up by it.
     */
    public void SaveItemActionPerformed() {//GEN-FIRST:event_SaveItemActionPerformed
	String invalidLineStr = lineCfgs.invalidLine(this);
	if(invalidLineStr != null) 
	{
            JOptionPane.showOptionDialog(this, invalidLineStr,
                "FarSync Management Console",-1,-1, null, null, null );
            return;
	}
        
        FsCommsThread thread = new FsCommsThread(FsCommsThread.ACTION_SAVE);
        thread.parent = this;
        thread.lineCfgs = lineCfgs;
        thread.start();
    }//GEN-LAST:event_SaveItemActionPerformed
    
    private void frameResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_frameResized
        FsTrace.traceln("resize = " + getSize().toString());
    }//GEN-LAST:event_frameResized
    
    /**
     * Chooses the async line type from the card: comms 3 gives a raw serial line, a MULTISERIAL
     * card a multiport line, and anything else is traced and ignored. comms is tested first, so a
     * MULTISERIAL card with comms 3 also gets a raw serial line. Unlike the main button, no tab is
     * selected afterwards.
     */
    private void LineEditBtn_asyncActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_LineEditBtn_asyncActionPerformed
        FsPortCfg portCfg = (FsPortCfg)PortsLineTxt.getClientProperty("portCfg");
        FsPortCfgs portCfgs = (FsPortCfgs)portCfg.parent;
        FsCardCfg cardCfg = (FsCardCfg)portCfgs.parent;
        
        int lineType = FsAsyncLineCfg.MULTIPORT_TYPE;
        
        if (cardCfg.comms == 3) {
            lineType = FsAsyncLineCfg.TSERIAL_TYPE;
        } else if (cardCfg.cardType.equals("MULTISERIAL")) {
            lineType = FsAsyncLineCfg.MULTIPORT_TYPE;
        } else {
            FsTrace.traceln("ERROR: LineEditBtn_asyncActionPerformed(): wrong card type!!!");
            return;
        }
        
        boolean bAdded = false;
        
        if (portCfg.lineRef == null) {
            AddLine(portCfg,lineType);
            bAdded = true;
        }
         
        SelectLineFromPort(portCfg);
    }//GEN-LAST:event_LineEditBtn_asyncActionPerformed

    public void dragEnter(DropTargetDragEvent dtde) 
    {
    }
    
    public void dragExit(DropTargetEvent dte) 
    {
    }
    
    public void dragOver(DropTargetDragEvent dtde) 
    {
    }
    
    /**
     * Accepts only a drop of the custom string flavour onto a port node whose text names an
     * existing line. A move action marks the line as the pending attach, any other action as the
     * pending clone, and ProcessDrop then checks and applies it. A missing path, the wrong flavour
     * or node, or an unknown name rejects the drop; I/O and flavour errors are only printed.
     */
    public void drop(DropTargetDropEvent dtde) 
    {
        try
        {
            DataFlavor reqFlavor =
                new DataFlavor(CustomStringSelection.class,"CustomStringSelection");
            Transferable tr = dtde.getTransferable();
            Point p = dtde.getLocation();
            TreePath selPath = FsMgmtTree.getPathForLocation(p.x, p.y);
            if (selPath == null)
            {
                dtde.rejectDrop();
                return;
            }
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)
            selPath.getLastPathComponent();
            Object obj = node.getUserObject();		
            // The user object is tested by exact class, so only port nodes take drops.
            if (dtde.isDataFlavorSupported(reqFlavor) && 
            obj.getClass() == FsPortCfg.class )
            {
                FsPortCfg portCfg = (FsPortCfg)obj;
                // The transfer data is the line name that dragGestureRecognized placed in the
                // CustomStringSelection.
                String name = (String)tr.getTransferData(reqFlavor);
                FsLineCfg lineCfg = lineCfgs.getLineByName(name);
                if (lineCfg != null) {    
                    dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                    
                    int dropAction = dtde.getDropAction();
                    FsTrace.traceln((dropAction == DnDConstants.ACTION_MOVE ?
                            "Attaching line:" : "Cloning line:") + lineCfg.nameDoc + " to port: " +
                            obj.toString());
                    
                    // Only the move action attaches; every other drop action clones.
                    if (dropAction == DnDConstants.ACTION_MOVE) 
                    {
                        attachLineCfg = lineCfg;
                    }
                    else cloneLineCfg = lineCfg;
                    
                    ProcessDrop(portCfg);
                    
                    dtde.dropComplete(true);
                } else dtde.rejectDrop();
            }
            else
            {
                dtde.rejectDrop();
            }
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
        }catch(UnsupportedFlavorException ufe)
        {
            ufe.printStackTrace();
        }
    }
    
    public void dropActionChanged(DropTargetDragEvent dtde) 
    {
    }
    
    /**
     * Starts a drag only for a lead-selected node whose user object is exactly FsX25LineCfg and
     * whose state is not Started; the drag carries the line name and uses this panel as its source
     * listener.
     */
    public void dragGestureRecognized(DragGestureEvent dge) 
    {
        // get selected item from  FsMgmtTree
        TreePath selPath = FsMgmtTree.getLeadSelectionPath();
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
        selPath.getLastPathComponent();
        Object obj = node.getUserObject();

        if (obj.getClass() == FsX25LineCfg.class)
        {
            FsX25LineCfg lineCfg = (FsX25LineCfg)obj;
            
            // A Started line cannot be dragged; the message dialog has no owner window.
            if(!lineCfg.szState.equals("Started"))
            {
                FsTrace.traceln("Start dragging " + lineCfg.nameDoc);
                dge.startDrag(null,
                        new CustomStringSelection(lineCfg.nameDoc.toString()),this);
            }
            else
            {
            	JOptionPane.showOptionDialog(null, "The line must be stopped before moving it",
                        "FarSync Management Console",-1,-1, null, null, null );
            }
        }

    }
    
    // Dragsource methods....
    
    public void dragDropEnd(DragSourceDropEvent dsde) 
    {  
    }
    
    public void dragEnter(DragSourceDragEvent dsde) 
    {
    }
    
    public void dragExit(DragSourceEvent dse) 
    {
    }
    
    public void dragOver(DragSourceDragEvent dsde) 
    {
    }
    
    public void dropActionChanged(DragSourceDragEvent dsde) 
    {
    }
    
    // Update the state of the lines.
    public void updateLineStates() 
    {
            // Starts one background state query for each X.25 line attached to a port; each thread
            // runs with dialogs off and gets a CommAction built on the split pane and lines panel.
            java.util.Enumeration enumLines = lineCfgs.lineCfgs.elements();
            
            while (enumLines.hasMoreElements())
            {
                FsLineCfg lineCfg = (FsLineCfg)enumLines.nextElement();
                if (lineCfg.lineType == FsX25LineCfg.LIFE_TYPE &&
                                         lineCfg.portRef != null)
                {
                    FsCommsThread thread =
                            new FsCommsThread(FsCommsThread.ACTION_GET_STATE);
                    
                    thread.parent = this;
                    thread.lineCfg = (FsX25LineCfg)lineCfg;
                    
                    thread.showDialogs(false);
                    thread.actionCplt = new CommAction(FsMgmtSplitPane,X25LinesPanel);
                    
                    thread.start();
                }
            }
    }
    
    /**
     * Linear search by exact name; the first match is returned, or null when none matches.
     */
    public FsX25LineCfg findLineCfg(String strLineName)
    {
        java.util.Enumeration enumLines = lineCfgs.lineCfgs.elements();
        while (enumLines.hasMoreElements())
        {
            FsLineCfg lineCfg = (FsLineCfg)enumLines.nextElement();
            if (lineCfg.nameDoc.getStringValue().compareTo(strLineName) == 0) 
                return (FsX25LineCfg)lineCfg;
        }
        
        return null;
    }
    
    /**
     * Saves the view for detectUIFile: the client address, the selected row and, when the trace
     * panel is showing, fsx25mon on a third line. Example: with row 5 selected and the trace panel
     * visible the text is the client address, a newline, 5, a newline and fsx25mon. With nothing
     * selected getMinSelectionRow gives -1.
     */
    public void saveUIPersistence() {
    	String strSend="";
    	FsSaveUIPersist fsSaveUIPersist= new FsSaveUIPersist(FsCommonStatic.strHomeURI);
    	expendedNode(root);
    	int rowLocation = FsMgmtTree.getMinSelectionRow();
    	strSend = strClientIP + "\n" + rowLocation;
    	// check current node on tree: OuterPane->? if so, show fsx25mon
    	Object rightComponent = FsMgmtSplitPane.getRightComponent();
    	Object currentView = OuterPaneScrollPane.getViewport().getView();
	    	
    	// The monitor view is recorded only when the outer scroll pane is the right component and
    	// holds the trace panel; any other view saves just the row.
    	if (rightComponent == OuterPaneScrollPane) {
    		if (currentView != null) {
    			if (currentView instanceof FsTracePanel) {
    				strSend += "\nfsx25mon";
    			}
    		}
    	}
    	FsTrace.traceln("strSend:" + strSend);
    	fsSaveUIPersist.sendUIdata(strSend);
    }

    /**
     * Reads fsUI.xyz from the home URI: client address, tree row and optional sub pane. The row is
     * restored only when the first line equals this client's address and a second line exists; the
     * method then returns true even if the row is not a number, and false when either line is
     * missing or the addresses differ.
     */
    private boolean detectUIFile()
    {
    	String strUIFile = FsCommonStatic.strHomeURI + "/fsUI.xyz";

    	java.io.InputStream i = null;
    	java.io.BufferedReader d = null;

    	String strIPInUIFile="";
    	String strUIName="";
    	String strSubPane=null;

    	try
    	{
            java.net.URL url = new java.net.URL(strUIFile);
            i = url.openStream();
            d = new java.io.BufferedReader(new java.io.InputStreamReader((java.io.InputStream)new java.io.BufferedInputStream(i)));
            // The first line is compared with strClientIP, the second parsed as a row, the third
            // matched against fsx25mon; a missing third line leaves strSubPane null.
            strIPInUIFile = d.readLine();
            // tree row, then an optional sub pane name
            strUIName = d.readLine();
            strSubPane = d.readLine();
    	}
    	catch (java.io.FileNotFoundException eio)
    	{
            strUIFile = null;
    	}
        catch (IOException e) {
            e.printStackTrace();
        }
        finally
        {
            // Closing the reader also closes the stream it wraps; the raw stream is closed
            // directly only when the reader was never made.
            if (d != null) closeStream(d);
            else closeStream(i);
        }
        
    	if (strIPInUIFile != null && strUIName != null && 0 == strClientIP.compareTo(strIPInUIFile))
    	{
            try {
                FsMgmtTree.setSelectionRow(Integer.parseInt(strUIName));
                TreePath path = FsMgmtTree.getPathForRow(Integer.parseInt(strUIName));
                // With sub pane fsx25mon and a line node on the restored row, the trace panel for
                // that line's device replaces the line editor that the selection opened.
                if (strSubPane!= null && strSubPane.equals("fsx25mon") && path != null) {
                    Object userObj = ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject(); 
                    if (userObj instanceof FsX25LineCfg) {
                        FsX25LineCfg lineCfg = (FsX25LineCfg)userObj;
                        lineCfg.nameDoc.toString();
                        String devName = lineCfg.strDeviceName;
                        if (m_fsTracePanel == null) m_fsTracePanel = new FsTracePanel(devName);
                        else m_fsTracePanel.refresh(devName);
                        OuterPaneScrollPane.setViewportView(m_fsTracePanel);
                        FsMgmtSplitPane.setRightComponent(OuterPaneScrollPane);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return true;
    	}
    	return false;
    }
    
    /**
     * Depth-first walk from pNode: nodes with children are only recursed into, and a tree-expanded
     * event is fired for the path of each leaf reached.
     */
    private void expendedNode(DefaultMutableTreeNode pNode)
    {
    	
    	if (pNode == null ) return;
    	
    	int tChildCount = pNode.getChildCount();
    	if (tChildCount > 0)
    	{
            for(int i = 0; i < tChildCount; i++)
            {
                expendedNode((DefaultMutableTreeNode) pNode.getChildAt(i));
            }
    	}
    	else
    	{
            FsMgmtTree.fireTreeExpanded(new TreePath(pNode.getPath()));
    	}
    }
    
    /**
     * Asks for confirmation only when bChanged or lineCfgs.changed reports edits. confirm stays 0
     * without edits or becomes 0 on Yes, 1 on No and -1 when the dialog is closed; on 0 the
     * program exits outside the applet, while in the applet the caller just gets 0 back.
     */
    public int checkForExit()
    {
    	boolean bC = bChanged.getValue();
    	int confirm = 0;
    	
        if (bC || lineCfgs.changed()) {
            Object[] options = { "Yes", "No" };
            confirm = JOptionPane.showOptionDialog(this,
						   "Are you sure you want to exit without saving your changes?",
						   "FarSync Management Console",
						   JOptionPane.DEFAULT_OPTION,
						   JOptionPane.QUESTION_MESSAGE,
						   null, options, options[1] );       
        }
        
        if (confirm == 0) 
        {
            if (!bApplet) System.exit(0);
        }
        
        return confirm;
    }
    
    /**
     * Opens the editor for a line: X.25 lines get the tab set from setupX25Tabs, other lines a new
     * FsAsyncConfigPane each time. bExpertMode is saved first and restored at the end, so building
     * the panes cannot change it.
     */
    private void SelectLine (FsLineCfg lineCfg)
    { 
    	boolean bE;
    	
    	bE = bExpertMode;
        
        FsPortCfg portCfg = (FsPortCfg)lineCfg.portRef;
        
        FsCardCfg cardCfg = null;
        
        // The card is found by walking port, port list and card through their parent fields; a
        // line without a port keeps the defaults below.
        if (portCfg != null) 
        {
            FsPortCfgs portCfgs = (FsPortCfgs)portCfg.parent;
            cardCfg = (FsCardCfg)portCfgs.parent;
        }
            
        String cardSeries = "U";

        String cardType = "T2U";
        int genXOT = 0;
        
        if (portCfg != null) 
        {
            cardType = cardCfg.cardType;
            cardSeries = cardType.substring(2,3);
            genXOT = cardCfg.genXOT;
        }
        
       
        // currentLineCfg is set before setupX25Tabs, which hands it to the XOT pane.
        if (lineCfg.lineType == FsX25LineCfg.LIFE_TYPE)
        {
            currentLineCfg = (FsX25LineCfg)lineCfg;
            setupX25Tabs((FsX25LineCfg)lineCfg);
            int location = FsMgmtSplitPane.getDividerLocation();
            FsMgmtSplitPane.setRightComponent(X25LineConfigScrollPane);
            FsMgmtSplitPane.setDividerLocation(location);
            setFirstFocusForX25Line();
            updateUI();
        }
        else
        {
            // A fresh async pane is built on every selection, with a preferred size of 570 by 600.
            asyncPane = new FsAsyncConfigPane(lineCfg,this);
            asyncPane.setPreferredSize(new Dimension(570, 600));
            FsMgmtSplitPane.setRightComponent(asyncPane);
            asyncPane.setFirstFocus();
        }
        bExpertMode = bE;
    }
    
    /**
     * The row indexes the port list of the card last selected in the tree, which the card table is
     * showing.
     */
    private void SelectPortFromCardTable (int row)
    {
        if (row < 0) return;
        FsPortCfg portCfg = (FsPortCfg)currentCardCfg.portCfgs.portCfgs.elementAt(row);
        SelectPort(portCfg);
    }
    /**
     * Selecting the card's tree node is what opens its port list, through the selection listener.
     */
    private void SelectCardFromCardsTable (int row)
    {
        if (row < 0) return;
        FsCardCfg cardCfg = (FsCardCfg)cardCfgs.cardCfgs.elementAt(row);
        
    	// Get the FSMS tree model 
        javax.swing.tree.DefaultTreeModel model = (javax.swing.tree.DefaultTreeModel)FsMgmtTree.getModel();        
    	javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(model.getPathToRoot(cardCfg.node));
    	FsMgmtTree.setSelectionPath(path);
        FsMgmtTree.scrollPathToVisible(path);
    }
    
    /**
     * Selecting and scrolling to the port's node lets the selection listener open the port view.
     */
    private void SelectPort(FsPortCfg portCfg) {
        // Get the FS mgmt tree model
        
        javax.swing.tree.DefaultTreeModel model = (javax.swing.tree.DefaultTreeModel)FsMgmtTree.getModel();
        
        javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(model.getPathToRoot(portCfg.node));
        
        // Set to the selected path on the tree
        
        FsMgmtTree.setSelectionPath(path);
        FsMgmtTree.scrollPathToVisible(path);
        
    }
    
    /**
     * X.25 and raw serial lines are named after card serial and port, e.g. serial S and a port
     * shown as P give S (P); every other type gets A followed by portId(), e.g. A3 for port id 3.
     */
    private String determineLineNameByType(FsPortCfg portCfg, int lineType) {
        String lineName = new String("");
        FsPortCfgs portCfgs = (FsPortCfgs)portCfg.parent;
        FsCardCfg cardCfg = (FsCardCfg)portCfgs.parent;

        switch (lineType)
        {
        case FsX25LineCfg.LIFE_TYPE:
        case FsAsyncLineCfg.TSERIAL_TYPE:
        	lineName = cardCfg.serial + " (" + portCfg + ")";
        	break;
        default:
        	lineName = "A" + portCfg.portId();
        }
        
        return lineName;
    }
    
    /**
     * Creates a line of the given type on an empty port and links both ways. Serial and port index
     * are copied so locateAdaptersPorts can link the line to the same port after reloading; the
     * default name always uses the serial (port) form, and an empty asyncPadParams takes the
     * shared default.
     */
    private void AddLine(FsPortCfg portCfg, int lineType)
    {
        FsPortCfgs portCfgs = (FsPortCfgs)portCfg.parent;
        FsCardCfg cardCfg = (FsCardCfg)portCfgs.parent;
        
        // Now the Line Name is according to the line type
        String lineName = determineLineNameByType(portCfg, lineType);
        FsLineCfg lineCfg = lineCfgs.addLine(lineName, lineType,bGatewayMode);
        
        lineCfg.serial = cardCfg.serial;
        lineCfg.portIdx = portCfg.portIdx;
        
        // Set the defualt name
        lineCfg.defaultName = cardCfg.serial + " (" + portCfg + ")";
        
        // assign default async params to a new async line
        if ("".equals(lineCfg.asyncPadParams))
        	lineCfg.asyncPadParams = lineCfgs.m_DefaultPADParams;
        FsTrace.traceln("lineCfg.asyncPadParams="+lineCfg.asyncPadParams+" lineCfgs.m_DefaultPADParams="+lineCfgs.m_DefaultPADParams);
        
        // X.25 defaults: netbLineDoc 0, l2LAP from the card; XOT cards get the channel constants
        // and DTE mode, and cards whose type contains TE1 get their TE1 defaults.
        if (lineType == FsX25LineCfg.LIFE_TYPE) 
        {
            ((FsX25LineCfg)lineCfg).netbLineDoc.setCurrentValue(0);
            ((FsX25LineCfg)lineCfg).l2LAP = cardCfg.l2LAP;
            
            if(cardCfg.genXOT != 0)
            {
    		((FsX25LineCfg)lineCfg).l3BothwayChanCountDoc.setCurrentValue(cDEF_XOT_CHANNEL_COUNT);
                ((FsX25LineCfg)lineCfg).l3BothwayLowestChanDoc.setCurrentValue(cDEF_XOT_BASE_BOTHWAY_CHANNEL);
                ((FsX25LineCfg)lineCfg).l3InterfaceMode = "DTE";
            }
            if (cardCfg.cardType.contains("TE1")) ((FsX25LineCfg)lineCfg).resetTE1Default();
        }
        
        // Notify the tree model, the node has changed  
        FsMgmtTree.updateUI();
        
        // Port and line reference each other; the port node is then rebuilt, and the returned node
        // must replace portCfg.node because the old one is detached from the tree.
        portCfg.lineRef = lineCfg;
        lineCfg.portRef = portCfg;
        portCfg.node = RenameNode(portCfg.node,portCfg);
        
        
        if (lineType == FsX25LineCfg.LIFE_TYPE)
        {
            // Only X.25 lines get an adapter number.
            AssignAdptNumber((FsX25LineCfg)lineCfg,portCfg);
        }
        
        
        // The device name is the card's devPrefix followed by the port's deviceId.
        FsPortCfg portCfgTemp = (FsPortCfg)lineCfg.portRef;
        FsCardCfg cardCfgTemp = null;
        if (portCfgTemp != null) 
        {
            FsPortCfgs portCfgsTemp = (FsPortCfgs)portCfgTemp.parent;
            cardCfgTemp = (FsCardCfg)portCfgsTemp.parent;
            lineCfg.strDeviceName = cardCfgTemp.devPrefix + portCfgTemp.deviceId;
        }
        else
        {
            lineCfg.strDeviceName = "<unassigned>";
        }
        
        // Marks the configuration changed and sorts the lines again.
        bChanged.setValue(true);
        
        lineCfgs.sortLines();
    }
    
    /**
     * Outside gateway mode this picks the lowest adapter number that lineCfgs.uniqueAdptLine
     * accepts, trying 0, 1, 2 and onward. Example: with 0 and 1 taken it sets 0, then 1, then 2,
     * and stops. The search ends after trying 126 even when that is not unique, leaving 126. In
     * gateway mode the port's deviceId is used directly.
     */
    private void AssignAdptNumber(FsX25LineCfg lineCfg,FsPortCfg portCfg)
    {
	if (!bGatewayMode)
	{
            // pick the first adapter number not used by another line
            int adpt = 0;
            do
            {
                lineCfg.netbAdptDoc.setCurrentValue(adpt);
                ++adpt;
            }while (!lineCfgs.uniqueAdptLine(lineCfg) && adpt < 127);
        }
        else
        {
            lineCfg.setNetbAdptDoc(portCfg.deviceId);
        }
    }
    
    /**
     * Does nothing for a port with no line.
     */
    private void SelectLineFromPort(FsPortCfg portCfg)
    {
        
        if (portCfg.lineRef != null)
        {
            FsLineCfg lineCfg = (FsLineCfg)portCfg.lineRef;      
            SelectLineTreeNode(lineCfg);
        }
    }
    
    
    private void SelectLineTreeNode(FsLineCfg lineCfg)
    {
        javax.swing.tree.DefaultTreeModel model =
                (javax.swing.tree.DefaultTreeModel)FsMgmtTree.getModel();
        
        javax.swing.tree.TreePath path =
                new javax.swing.tree.TreePath(model.getPathToRoot(lineCfg.node));
        
        
        FsMgmtTree.setSelectionPath(path);
        FsMgmtTree.scrollPathToVisible(path);
        
    }
    
    /**
     * A popup click on a line node selects it and opens the line popup. On a port node, with
     * nothing pending, only an empty port gets the port popup with Create Line(s); with a pending
     * attach or clone the port is selected first and the item names the pending line.
     */
    private void maybeShowPopup(java.awt.event.MouseEvent e) 
    {
        if (e.isPopupTrigger()) 
        {
            TreePath path = FsMgmtTree.getPathForLocation(e.getX(), e.getY());
            if (path == null) return;
            DefaultMutableTreeNode node =
                    (DefaultMutableTreeNode) path.getLastPathComponent();
            Object obj = node.getUserObject();
            // Same class test as the selection listener: FsLineCfg or a direct subclass.
            if (obj .getClass() == FsLineCfg.class ||
                    obj.getClass().getSuperclass() == FsLineCfg.class)
            {
                FsLineCfg lineCfg = (FsLineCfg)obj;
                // change tree selection to right-clicked node
                FsMgmtTree.setSelectionPath(path);
                showPopup(e,lineCfg);
            }
            else if (obj.getClass() == FsPortCfg.class) 
            {
                FsPortCfg portCfg = (FsPortCfg)obj;
                
                if (attachLineCfg == null && cloneLineCfg == null) 
                {
                    
                    // With nothing pending, a port that already has a line gets no popup.
                    if (portCfg.lineRef == null) 
                    {
                        portPopup.putClientProperty("portCfg",portCfg);
                        attachLineMenuItem.setText("Create Line(s)");
                        
                        portPopup.show(e.getComponent(), e.getX(), e.getY());
                        
                    }
                } 
                else {
                    FsTrace.traceln("Attach Line option available");
                    FsMgmtTree.setSelectionPath(path);
                    
                    portPopup.putClientProperty("portCfg",portCfg);
                    if (attachLineCfg != null) 
                    {
                        FsLineCfg lineCfg =  attachLineCfg;
                        attachLineMenuItem.setText("Attach Line \"" +
                                lineCfg.nameDoc + "\"...");
                    }
                    else if (cloneLineCfg != null) 
                    {
                        FsLineCfg lineCfg = cloneLineCfg;
                        attachLineMenuItem.setText("Clone Line \"" +
                                lineCfg.nameDoc + "\"...");
                    }
                    
                    portPopup.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        }
    }
    
    /**
     * Sets the visibility and enabled state of the shared line popup items for this line before
     * showing it. Aux and telnet lines get no popup. For X.25 lines Start is enabled unless the
     * line is Started, while Stop and Restart are enabled only when it is Started; other line
     * types hide everything except Delete.
     */
    private void showPopup(java.awt.event.MouseEvent e, FsLineCfg lineCfg)
    {
        // no popup for Aux and Telnet lines
        if (lineCfg.lineType == FsAsyncLineCfg.AUX_TYPE ||
                lineCfg.lineType == FsAsyncLineCfg.TELNET_TYPE) return;
        
        if (lineCfg.lineType == FsX25LineCfg.LIFE_TYPE) {
            
            restartMenuItem.setVisible(true);
            startMenuItem.setVisible(true);
            stopMenuItem.setVisible(true);
            // Clone, Attach and Rename exist outside FMG mode only.
            if (cloneMenuItem != null) {
                cloneMenuItem.setVisible(true);
                attachMenuItem.setVisible(true);
                renameMenuItem.setVisible(true);
            }
            if (monitorMenuItem == null);
            if (bPHPMode) 
            {
                monitorMenuItem.setVisible(true);
            }
            else
            {
                monitorMenuItem.remove(monitorMenuItem);
            }
            // Any state other than Started or Stopped is treated like Stopped.
            if (lineCfg.szState.equals("Started")) 
            {
                restartMenuItem.setEnabled(true);
                startMenuItem.setEnabled(false);
                stopMenuItem.setEnabled(true);
            }
            else 
            {
                if (lineCfg.szState.equals("Stopped")) 
                {
                    restartMenuItem.setEnabled(false);
                    startMenuItem.setEnabled(true);
                    stopMenuItem.setEnabled(false);
                }
                else // Any other state
                {
                    restartMenuItem.setEnabled(false);
                    startMenuItem.setEnabled(true);
                    stopMenuItem.setEnabled(false);
                }
            }
            
            // The monitor label follows the proxy's ifrunning reply: 0 labels the item Monitor
            // Stop, 1 Monitor Start, and any other reply keeps the previous label.
            if (bPHPMode) 
            {
                String monitorStat = getMonitorState((FsX25LineCfg)lineCfg);
                
                if (monitorStat.equals("0")) monitorMenuItem.setText("Monitor Stop");
                else if (monitorStat.equals("1")) monitorMenuItem.setText("Monitor Start");
            }
        }  
        else 
        {
            restartMenuItem.setVisible(false);
            startMenuItem.setVisible(false);
            stopMenuItem.setVisible(false);
            monitorMenuItem.setVisible(false);
            if (cloneMenuItem != null) {
                cloneMenuItem.setVisible(false);
                attachMenuItem.setVisible(false);
                renameMenuItem.setVisible(false);
            }
        }
        
        // The line travels with the popup as a client property, and each item handler reads it
        // back from there.
        popup.putClientProperty("lineCfg",lineCfg);
        popup.show(e.getComponent(), e.getX(), e.getY());
    }

    /**
     * Builds the line popup and, outside FMG mode, the port popup. Delete, Rename, Attach and
     * Clone exist only outside FMG mode; Restart, Start and Stop always exist, and Monitor is
     * added only in PHP mode. The handlers share state through popup client properties and the
     * attachLineCfg and cloneLineCfg fields.
     */
    private void createX25LinesRightClickMenu()
    {
        // Build the X.25 lines popup menu
        popup = new JPopupMenu();
        
        JMenuItem menuItem;
        
        
        if (!FsCommonStatic.bFMGMode)
        {
            menuItem  = new JMenuItem("Delete");
            
            menuItem.addMouseListener(new FsmgmtMouseListener()
            {
                public void mouseReleased(java.awt.event.MouseEvent m) 
                {
                    // Delete refuses a Started line, asks for confirmation, then unlinks the line
                    // and removes it together with its routes.
                    FsLineCfg lineCfg = (FsLineCfg)popup.getClientProperty("lineCfg");
                    //Check first whether the line is already Stopped.
                    if(lineCfg.szState.equals("Started"))
                    {
                    	JOptionPane.showOptionDialog(null, "The line must be stopped before deleting it",
                                                     "FarSync Management Console",-1,-1, null, null, null );
                    }
                    else
                    {
                        String strPrompt = "";
                        
                        // Only X.25 lines add the warning about routes to the prompt; No is the
                        // default button.
                        if (lineCfg.lineType == FsX25LineCfg.LIFE_TYPE)
                        {
                            strPrompt = "This operation results in deleting routes used this lines.";
                        }
                        Object[] options = { "Yes", "No" };
                        int confirm = JOptionPane.showOptionDialog(null,
                                                                   "Are you sure you want to delete line definition : \""+ lineCfg.nameDoc.toString() +  "\" ? " + strPrompt,
                                                                   "FarSync Management Console",
                                                                   JOptionPane.DEFAULT_OPTION,
                                                                   JOptionPane.QUESTION_MESSAGE,
                                                                   null, options, options[1] );       
                        // Option 0 is Yes; No and closing the dialog both cancel.
                        if (confirm == 0)
                        {
                            // Stop the monitor of the line before deleting it
                            if (FsCommonStatic.bPHPMode)
                            {
                                // In PHP mode the line's monitor is stopped first through the
                                // proxy; the reply, at most 32 bytes, is only traced, and a
                                // failure does not stop the delete.
                                FsJavaToPHP javatophp = new FsJavaToPHP();
                                String strPHPProxyName ="/fsx25MonProxy.php";
                                String strPHPURL = FsCommonStatic.strHomeURI  + strPHPProxyName;
                        
                                String strSendData ;
                        
                                strSendData = "stop " + lineCfg.strDeviceName;
                                
                                
                                javatophp.SendMessageToPHP(strSendData, strPHPURL);
                                
                                byte[] buf = new byte[32];
                                java.io.DataInputStream inputStream = null;
                                try
                                {
                                    inputStream = new java.io.DataInputStream(javatophp.urlConn.getInputStream());
                                    int rc = inputStream.read(buf);
                                    String result = new String(buf);
                                    result = result.trim();
                                    FsTrace.traceln("inputStream.read return " +rc);
                                    FsTrace.traceln("buf:" + result);
                                }
                                catch(IOException e){e.printStackTrace();}
                                finally { closeStream(inputStream); }
                            }
                            // Now start deleting the line
                            FsPortCfg portCfg = (FsPortCfg)lineCfg.portRef;
                            
                            // Clearing the port's link leaves that port empty again.
                            if (portCfg != null)
                            {
                                portCfg.lineRef = null;
                            }
                            
                            // Delete the line tree nodes from the tree
                            javax.swing.tree.DefaultTreeModel model =
                                    (javax.swing.tree.DefaultTreeModel)FsMgmtTree.getModel();
                            
                            // The line node is detached before the line is removed from lineCfgs.
                            // An X.25 line has a statistics node in gateway mode with nConfigMode
                            // 4 or more, as FsLineCfgs.addLine attaches it; it is removed too.
                            model.removeNodeFromParent(lineCfg.node);
                            
                            if( FsCommonStatic.bGatewayMode && lineCfg.lineType == FsX25LineCfg.LIFE_TYPE && FsCommonStatic.nConfigMode >= 4 )
                            {
                            	model.removeNodeFromParent(((FsX25LineCfg)lineCfg).statLineRqst.statNode );
                            }

                            lineCfgs.removeLine(lineCfg);
                            
                            // Pending attach and clone are cleared, since either could refer to
                            // the deleted line.
                            attachLineCfg = null;
                            cloneLineCfg = null;
                            
                            // The count is taken after removal and passed to the route and host
                            // clean-up calls.
                            int nLineCount=  lineCfgs.getLineCount();
                            // After an X.25 delete the lines node is selected and routes, plus
                            // host entries in gateway mode, are cleaned up; after an async delete
                            // the async lines node is selected.
                            if (lineCfg.lineType == FsX25LineCfg.LIFE_TYPE)
                            {   
                                //  After deleting line ,go to X25 in tree interface.
                                javax.swing.tree.TreePath path =
                                        new javax.swing.tree.TreePath(model.getPathToRoot(nodeLines));
                                FsMgmtTree.setSelectionPath(path);
                                
                                if (lineCfgs != null)
                                    lineCfgs.deleteRoutingByLine((FsX25LineCfg) lineCfg,nLineCount,m_SVCPanel,m_PVCPanel);
                                
                                if (m_gwHostCfgs != null && FsCommonStatic.bGatewayMode)
                                    m_gwHostCfgs.lineDeleteInHosts((FsX25LineCfg) lineCfg,nLineCount);
                            }
                            else
                            {    
                                //	After delete a Async line, Go to Async in tree interface.
                                javax.swing.tree.TreePath path =
                                        new javax.swing.tree.TreePath(model.getPathToRoot(nodeAsyncLines));
                                FsMgmtTree.setSelectionPath(path);
                            }
                            
                            bChanged.setValue(true);
                        }
                    }
                }
            });
            popup.add(menuItem);
            
            // Add the rename  menu for line
            menuItem  = new JMenuItem("Rename");
            // renameMenuItem, like attachMenuItem and cloneMenuItem, stays null in FMG mode;
            // showPopup tests cloneMenuItem for null before touching all three.
            renameMenuItem = menuItem;
            
            menuItem.addMouseListener(new FsmgmtMouseListener()
            {
                public void mouseReleased(java.awt.event.MouseEvent m) 
                {
		    FsTrace.traceln("Rename");
                    FsLineCfg lineCfg = (FsLineCfg)popup.getClientProperty("lineCfg");
		    String strTempFormX25LineName=lineCfg.nameDoc.toString();
                    // Cancel returns null and leaves the line untouched; otherwise the trimmed
                    // name goes through validateLineName, whose non-null result is shown as an
                    // error.
                    String inputX25LineName =(String) JOptionPane.showInputDialog(null, 
                               "New Line Name: ", 
                               "FarSync Management Console", 
                               JOptionPane.INFORMATION_MESSAGE, 
                               null, 
                               null, 
                               strTempFormX25LineName);
                    boolean bres = false;
                    String errStr = null;
                    if(inputX25LineName != null)
                    {
                    	inputX25LineName = inputX25LineName.trim();                       
                        if((errStr = lineCfg.validateLineName(inputX25LineName, cardCfgs)) != null)
                        {
                            JOptionPane.showMessageDialog(null, errStr, "Error", JOptionPane.ERROR_MESSAGE);
                            return;
                        }   
                        
                        //Check if the name already existed, if not then replace the original name with new one, and then
                        //update the the interface for Trees and drop down lists
                        
                        bres = lineCfgs.IsNameExist(inputX25LineName);
                        // The rename goes ahead only when IsNameExist returns true; a false result
                        // shows the already-existed message.
                        if(bres)
                        {   
                        	FsTrace.traceln("Rename->" + inputX25LineName);
                            //Replace the original name with the new one in lineCfg object
                            lineCfg.nameDoc.setCurrentValue(inputX25LineName);
                            
                            //Rename the tree in interface, including the parts in left and right panels
                            lineCfg.node = RenameNode(lineCfg.node,lineCfg);
                            
                            // The line node and, when attached, the port node are both rebuilt;
                            // each RenameNode call returns the node that must replace the stored
                            // one.
                            if(lineCfg.portRef != null)
                            {
                                FsPortCfg portCfg = (FsPortCfg)lineCfg.portRef;
                                portCfg.node = RenameNode(portCfg.node,portCfg);
                            }
                            
                	    // For X.25 lines the statistics names are renamed from the old name,
                	    // captured before the dialog, to the new one.
                	    if(lineCfg.lineType == FsX25LineCfg.LIFE_TYPE)
                      	    { 
                		((FsX25LineCfg)lineCfg).changeStatLineName(inputX25LineName); 
                		// modify the statistics tree here.
                		lineCfgs.changeX25LineName(strTempFormX25LineName,inputX25LineName);
                      	    }
                            // The renamed line's new node is selected, which reopens its editor.
                            SelectLineTreeNode(lineCfg);

                            bChanged.setValue(true);
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(null, "The line name has already existed", "Error", JOptionPane.ERROR_MESSAGE);
                        }
                                                    
                    }
              
                }
            });
            popup.add(menuItem);
            // The end of Adding Rename menu
        }
        // Restart, Start and Stop are shared by every line popup; each gets an
        // FsmgmtActionMouseListener with its action name and the message shown about saving first.
        restartMenuItem = menuItem  = new JMenuItem("Restart");
        
        // With remoteAddr an empty string the item is created disabled and gets no listener.
        if (remoteAddr.equals(""))
            menuItem.setEnabled(false);
        else 
        {
            FsmgmtActionMouseListener ml = new FsmgmtActionMouseListener(this,popup,FsMgmtSplitPane,X25LinesPanel,lineCfgs);
            ml.setszAction("Restart");
            ml.szModifiedMsg="The modified configuration must be saved before restarting a line";
            menuItem.addMouseListener(ml);
        }
        
        popup.add(menuItem);
        
        startMenuItem = menuItem = new JMenuItem("Start");
        if (remoteAddr.equals(""))
            menuItem.setEnabled(false);
        else 
        {
            
            FsmgmtActionMouseListener msml = new FsmgmtActionMouseListener(this,popup,FsMgmtSplitPane,X25LinesPanel,lineCfgs);
            msml.setszAction("Start");
            msml.szModifiedMsg="The modified configuration must be saved before starting a line";
            menuItem.addMouseListener(msml);
        }
        popup.add(menuItem);
        
        stopMenuItem = menuItem  = new JMenuItem("Stop");
        if (remoteAddr.equals(""))
            menuItem.setEnabled(false);
        else 
        {
            
            FsmgmtActionMouseListener mstopml = new FsmgmtActionMouseListener(this,popup,FsMgmtSplitPane,X25LinesPanel,lineCfgs); 
            mstopml.setszAction("Stop");
            mstopml.szModifiedMsg="The modified configuration must be saved before stopping a line";
            menuItem.addMouseListener(mstopml);
        }
        popup.add(menuItem);
        
        if (!FsCommonStatic.bFMGMode)
        {
            
            // Attach marks the popup's line as the pending attach and clears any pending clone;
            // the next port popup action or drop applies it through ProcessDrop. A Started line is
            // refused.
            attachMenuItem = menuItem = new JMenuItem("Attach to Port...");
            
            menuItem.addMouseListener(new FsmgmtMouseListener() 
            {
                public void mouseReleased(java.awt.event.MouseEvent m) 
                {
                    FsTrace.traceln("Attach to Port...",1);
                    FsLineCfg lineCfg = (FsLineCfg)popup.getClientProperty("lineCfg");
                    
                    if(!lineCfg.szState.equals("Started"))
                    {
                        attachLineCfg = (FsLineCfg)popup.getClientProperty("lineCfg");
                        cloneLineCfg = null;
                    }
                    else
                    {
                        JOptionPane.showOptionDialog(null, "The line must be stopped before attaching it",
                                "FarSync Management Console",-1,-1, null, null, null );
                    }
                }
            });
            
            popup.add(menuItem);
            
            // Clone mirrors Attach: it sets the pending clone and clears the pending attach.
            cloneMenuItem = menuItem = new JMenuItem("Clone..");
            
            menuItem.addMouseListener(new FsmgmtMouseListener() 
            {
                public void mouseReleased(java.awt.event.MouseEvent m) 
                {
                    FsTrace.traceln("Clone..",1);
                    FsLineCfg lineCfg = (FsLineCfg)popup.getClientProperty("lineCfg");
                    
                    if(!lineCfg.szState.equals("Started"))
                    {
                        attachLineCfg = null;
                        cloneLineCfg = lineCfg;
                    }
                    else
                    {
                        JOptionPane.showOptionDialog(null, "The line must be stopped before cloning it",
                                "FarSync Management Console",-1,-1, null, null, null );
                    }
                }
            });
            
            popup.add(menuItem);
        }
        
        // Created in every mode so showPopup can always set its visibility; showPopup sets its
        // text, which the handler passes to controlMonitor as the action, and the handler ignores
        // the result.
        monitorMenuItem = menuItem = new JMenuItem();
        menuItem.addMouseListener(new FsmgmtMouseListener() 
        {
            public void mouseReleased(java.awt.event.MouseEvent m) 
            {
                // The popup line is cast to FsX25LineCfg; showPopup hides this item for every
                // other line type.
                FsX25LineCfg lineCfg = (FsX25LineCfg)popup.getClientProperty("lineCfg");
                FsTrace.traceln("lineCfg.strDeviceName=" + lineCfg.strDeviceName);
                
                
                controlMonitor(monitorMenuItem.getText(), lineCfg);
            }
        });
        
        if (bPHPMode)
        {
            popup.add(menuItem);
        }
        
        
        if (!FsCommonStatic.bFMGMode)
        {
            // The port popup has a single item whose text maybeShowPopup sets to Create Line(s),
            // Attach Line or Clone Line.
            portPopup = new JPopupMenu();
            
            attachLineMenuItem = new JMenuItem("Attach Line...");
            
            menuItem = attachLineMenuItem;
            menuItem.addMouseListener(new FsmgmtMouseListener() 
            {
                public void mouseReleased(java.awt.event.MouseEvent m) 
                {
                    FsTrace.traceln("Attach/Create Line...",0);
                    FsPortCfg thisPortCfg = 
                            (FsPortCfg)portPopup.getClientProperty("portCfg");
                    
                    // With nothing pending the item creates lines: first for each other selected
                    // port node without a line, then for the right-clicked port, which is opened
                    // on tab 1. MULTISERIAL cards get multiport lines, others X.25. A wait cursor
                    // shows meanwhile and the port property is cleared afterwards. With a line
                    // pending, ProcessDrop applies it to the right-clicked port.
                    if (attachLineCfg == null && cloneLineCfg == null) {
                        Cursor cursor = FsmgmtConfigPanel.this.getCursor();
                        FsmgmtConfigPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        FsTrace.traceln("Create Line(s)...",0);
                        TreePath path[] = FsMgmtTree.getSelectionPaths();
                    int lineType = FsX25LineCfg.LIFE_TYPE;  //0: Telnet; 1: Aux; 2: Multiport; 3: RawSerial; 4: X.25 
                    if(path != null) {
                        for(int i=0; i<path.length; i++)
                        {
                            DefaultMutableTreeNode node =
                                    (DefaultMutableTreeNode)path[i].getLastPathComponent();
                            Object obj = node.getUserObject();
                            // Only port nodes in the selection get lines; other selected nodes are
                            // skipped, as are ports that already have one.
                            if (obj .getClass() == FsPortCfg.class )
                            {
                                FsPortCfg portCfg = (FsPortCfg)obj;
                                //Ensure that don't create line for thisPortCfg
                                if (portCfg != thisPortCfg)
                                {
                                    FsTrace.traceln("portCfg=" + portCfg, 0);
                                    FsPortCfgs portCfgs = (FsPortCfgs)portCfg.parent;
                                    FsCardCfg cardCfg = (FsCardCfg)portCfgs.parent;
                                    if (portCfg.lineRef == null) {
                                        lineType = FsX25LineCfg.LIFE_TYPE;
                                        if (cardCfg.cardType.equals("MULTISERIAL")) 
                                            lineType = FsAsyncLineCfg.MULTIPORT_TYPE;
                                        else lineType = FsX25LineCfg.LIFE_TYPE;
                                        AddLine(portCfg, lineType);
                                    }
                                   
                                }
                            
                            }
                        }
                        
                        if (thisPortCfg != null)
                        {
                                    FsTrace.traceln("thisPortCfg=" + thisPortCfg, 0);
                                    FsPortCfgs portCfgs = (FsPortCfgs)thisPortCfg.parent;
                                    FsCardCfg cardCfg = (FsCardCfg)portCfgs.parent;
                                    if (thisPortCfg.lineRef == null) {
                                        lineType = FsX25LineCfg.LIFE_TYPE;
                                        if (cardCfg.cardType.equals("MULTISERIAL")) 
                                            lineType = FsAsyncLineCfg.MULTIPORT_TYPE;
                                        else lineType = FsX25LineCfg.LIFE_TYPE;
                                        AddLine(thisPortCfg, lineType);
                                    }
                                    FsmgmtConfigPanel.this.SelectLineFromPort(thisPortCfg);
                                    X25LineConfigTabbedPane.setSelectedIndex(1);
                        }
                        
                    }
                        
                        
                        portPopup.putClientProperty("portCfg",null);
                        FsmgmtConfigPanel.this.setCursor(cursor);
                    }
                    else ProcessDrop(thisPortCfg);
                }
            });
            
            portPopup.add(menuItem);
        }
    }//createX25LinesRightClickMenu
    
    /**
     * Asks the monitor proxy whether monitoring runs for the line's device and returns the trimmed
     * reply. At most 32 bytes are read; unused buffer bytes are zero, become NUL characters and
     * are removed by trim, so a reply of 1 yields 1. An I/O error yields -1 and an empty reply an
     * empty string.
     */
    private String getMonitorState(FsX25LineCfg lineCfg)
    {
    	FsJavaToPHP javatophp = new FsJavaToPHP();
        String strPHPProxyName ="/fsx25MonProxy.php";
        String strPHPURL = FsCommonStatic.strHomeURI  + strPHPProxyName;
    	
    	byte[] buf = new byte[32];
        String currState="-1";
        javatophp.SendMessageToPHP("ifrunning " + lineCfg.strDeviceName,strPHPURL);
        java.io.DataInputStream inputStream = null;
        try
        {
            inputStream = new java.io.DataInputStream(javatophp.urlConn.getInputStream());
            int rc = inputStream.read(buf);
            currState = new String(buf);
            currState = currState.trim();
            FsTrace.traceln("inputStream.read return " +rc);
            FsTrace.traceln("currState:" + currState);
        }
        catch(IOException e)
        {
            e.printStackTrace();
            currState = "-1";
        }
        finally
        {
            closeStream(inputStream);
        }
        return currState;
    	
    }
    
    /**
     * Null-tolerant close; an IOException on close is printed and not rethrown.
     */
    private static void closeStream(java.io.Closeable s)
    {
        if (s == null) return;
        try { s.close(); } catch (IOException e) { e.printStackTrace(); }
    }
    
    /**
     * Starts or stops the monitor through the proxy. Monitor Start, compared ignoring case, sends
     * start with device, card config code and physical adapter; any other text sends stop with the
     * device. Returns 0 when the reply is below 100, -1 for 100 or more or non-numeric text, -3
     * when nothing was read, and 0 after an I/O error.
     */
    private int controlMonitor(String action,FsX25LineCfg lineCfg)
    {
        FsJavaToPHP javatophp = new FsJavaToPHP();
        String strPHPProxyName ="/fsx25MonProxy.php";
        String strPHPURL = FsCommonStatic.strHomeURI  + strPHPProxyName;
        
        int rc;
        byte[] buf = new byte[32];
        int ret = 0;
        java.io.DataInputStream inputStream = null;
        // info we need to send:
        // Physical Adapter Number
        // Card Configuration Code
        int physicalAdapter = FsCommonStatic.getPhysicalAdapterFromLine(lineCfg, this.cardCfgs);
        // The card config code is the port count of the first configured card, whichever card the
        // line is on.
        int cardConfigCode = ((FsCardCfg)this.cardCfgs.cardCfgs.get(0)).nports;	
        
        String strSendData = new String("");
        if (action.equalsIgnoreCase("Monitor Start"))
        {
            // Example: device D, code 4 and adapter 1 give start D 4 1.
            strSendData = "start " + lineCfg.strDeviceName + " " + cardConfigCode + " " + physicalAdapter;
            FsTrace.traceln("senddata="+strSendData);
        }
        else
        {
            strSendData =  "stop " + lineCfg.strDeviceName;
        }
        
        javatophp.SendMessageToPHP(strSendData, strPHPURL);
        
        try
        {
            inputStream = new java.io.DataInputStream(javatophp.urlConn.getInputStream());
            rc = inputStream.read(buf);
            String result = new String(buf);
            // The reply is parsed only when bytes were read; e.g. 105 gives -1, 0 gives 0, and
            // text such as OK throws NumberFormatException and gives -1.
            int resultCode = (rc > 0) ? Integer.parseInt(result.trim()) : 0;
            FsTrace.traceln("inputStream.read return " +rc);
            FsTrace.traceln("buf:" + result);
            if (rc > 0) 
            {
                if (resultCode == 0) ret = 0;
                else if (resultCode >=100) 
                {
                    FsTrace.traceln("Failed to start/stop monitor!");
                    ret = -1;
                }
            } 
            else 
            {
                FsTrace.traceln("Read error!");
                ret = -3;
            }
        }
        catch(IOException e){e.printStackTrace();}
        catch(NumberFormatException e)
        {
            FsTrace.traceln("Failed to start/stop monitor!");
            ret = -1;
        }
        finally { closeStream(inputStream); }
        
        return ret;
    }
    
    /**
     * Applies the pending attach or clone to portCfg. The target port must be empty; a line still
     * attached elsewhere may not cross between physical cards, whose type starts with T or F, and
     * XOT cards, starting with X; MULTISERIAL ports take only multiport lines, comms 3 ports X.25
     * or raw serial, comms 2 ports only X.25. A refusal returns with the pending line still set.
     */
    private void ProcessDrop(FsPortCfg portCfg) 
    {
        
        if (portCfg.lineRef != null) 
        {
            JOptionPane.showOptionDialog(null, 
                    "The destination port have already attached line. Please select an empty port.",
                    "FarSync Management Console",-1,-1, null, null, null );
            return;
        }
        
        boolean bCloning = false;
        FsPortCfgs portCfgs = (FsPortCfgs)portCfg.parent;
        FsCardCfg cardCfg = (FsCardCfg)portCfgs.parent;
        // A pending attach wins over a pending clone when both are set.
        FsLineCfg lineCfg =  attachLineCfg;
        
        if (lineCfg == null) 
        {
            lineCfg = cloneLineCfg;
        }
        
        FsPortCfg fromPort = (FsPortCfg)lineCfg.portRef;
        FsPortCfgs fromPortCfgs = fromPort != null ? (FsPortCfgs)fromPort.parent : null;
        // With no source port the target card is used as the source card, so the family checks and
        // layer 1 rules below compare the card with itself.
        FsCardCfg fromCardCfg = fromPortCfgs != null ? (FsCardCfg)fromPortCfgs.parent : cardCfg;
        
        // The family check applies only to lines still on a port; an unattached line may go to any
        // card family.
        if (lineCfg.portRef != null) {
        	if ((fromCardCfg.cardType.charAt(0) == 'T' || fromCardCfg.cardType.charAt(0) == 'F') && cardCfg.cardType.charAt(0) == 'X') {
        		JOptionPane.showOptionDialog(null, 
                        "It's not allowed to move a physical line to an XOT port.",
                        "FarSync Management Console",-1,-1, null, null, null );
        		return;
        	}
        	if (fromCardCfg.cardType.charAt(0) == 'X' && 
        			(cardCfg.cardType.charAt(0) == 'T' || cardCfg.cardType.charAt(0) == 'F')) {
                JOptionPane.showOptionDialog(null, 
                        "It's not allowed to move an XOT line to a physical port.",
                        "FarSync Management Console",-1,-1, null, null, null );
                return;
            }
        }
        
        if (cardCfg.cardType.equals("MULTISERIAL")) 
        {
            if (lineCfg.lineType != FsAsyncLineCfg.MULTIPORT_TYPE)
            {
                JOptionPane.showOptionDialog(null, "Source line is not a MULTISERIAL line.",
                        "FarSync Management Console",-1,-1, null, null, null );
                return;
            }
        } 
        else 
        {
        	boolean bIllegal = false;
        	// Card types other than MULTISERIAL with a comms value other than 2 or 3 accept any
        	// line type.
        	if (cardCfg.comms == 3)
        	{
        		// only X.25 or raw serial lines on an async capable port
        		if (lineCfg.lineType != FsX25LineCfg.LIFE_TYPE && 
        				lineCfg.lineType != FsAsyncLineCfg.TSERIAL_TYPE)
        			bIllegal = true;
        	}
        	else if (cardCfg.comms == 2)
        	{
        		// only X.25 lines on a sync port
        		if (lineCfg.lineType != FsX25LineCfg.LIFE_TYPE)
        			bIllegal = true;
        		
        	}
        	
        	if (bIllegal)
        	{
        		JOptionPane.showOptionDialog(null, 
                        "Line type uncompatible.",
                        "FarSync Management Console",-1,-1, null, null, null );
                return;
        	}
        }
        // Cloning creates a new line of the source's type named for the target port and copies the
        // source's settings into it; from here on lineCfg is the copy.
        if (cloneLineCfg != null) {
        	// Add the name of the line in cloning option.
        	// According to the type of the line cloned choose the 
        	// the line configuration definition for the cloned line
        	String lineName = determineLineNameByType(portCfg, cloneLineCfg.lineType);
        	FsLineCfg lCfg = lineCfgs.addLine(lineName, cloneLineCfg.lineType,bGatewayMode);
        	
        	switch (lCfg.lineType)
        	{
        	case FsAsyncLineCfg.TELNET_TYPE:
        		((AsyncLineCfgTelnet)lCfg).copy((AsyncLineCfgTelnet)cloneLineCfg,null);
        		break;
        	case FsAsyncLineCfg.AUX_TYPE:
        		((AsyncLineCfgAux)lCfg).copy((AsyncLineCfgAux)cloneLineCfg,null);
        		break;
        	case FsAsyncLineCfg.MULTIPORT_TYPE:
        		((AsyncLineCfgMultiport)lCfg).copy((AsyncLineCfgMultiport)cloneLineCfg,null);
        		break;
        	case FsAsyncLineCfg.TSERIAL_TYPE:
        		((AsyncLineCfgTSerial)lCfg).copy((AsyncLineCfgTSerial)cloneLineCfg,null);
        		break;
        	case FsX25LineCfg.LIFE_TYPE:
        		((FsX25LineCfg)lCfg).copy((FsX25LineCfg)cloneLineCfg,null);
        		break;
        	}
        	lineCfg = lCfg;
        	bCloning = true;
        }
        if (lineCfg != null)
        {
            // For a move, the old port is released first.
            if (lineCfg.portRef != null) 
            {
                // Moving a line to a different port:
                // delete old port reference in the line. even if the line has a reference
                // to this newly established port
                FsTrace.traceln("Moving assigned line: " + lineCfg.toString(),1);
            	FsPortCfg prevPortCfg = (FsPortCfg)lineCfg.portRef;
            	prevPortCfg.lineRef = null;
            }
            
            if(portCfg.lineRef != null)
            {
            	// clear the old relationship
            	FsLineCfg prevLineCfg = (FsLineCfg)portCfg.lineRef;
            	prevLineCfg.portRef = null;
            }
            
            // Serial and port index follow the target card, so locateAdaptersPorts finds the same
            // port after reloading.
            lineCfg.serial = cardCfg.serial;
            lineCfg.portIdx = portCfg.portIdx;
            if(lineCfg.lineType == FsX25LineCfg.LIFE_TYPE)
            {  
                ((FsX25LineCfg)lineCfg).l2LAP = cardCfg.l2LAP;
                
		// Layer 1 adjustments for X.25 lines: entering a TE1 card resets the TE1 defaults, leaving
		// one sets the X.21 interface.
		if(!fromCardCfg.cardType.contains("TE1") && cardCfg.cardType.contains("TE1")) 
			((FsX25LineCfg)lineCfg).resetTE1Default();
                                
                if(fromCardCfg.cardType.contains("TE1") && !cardCfg.cardType.contains("TE1")) 
			((FsX25LineCfg)lineCfg).l1LineInterface = "X.21";
                // The series is the third character of the card type, e.g. U for T2U. Moving from
                // T2U to Flex is not a Flex and E series pair and enters Flex from another type,
                // so encoding becomes NRZ and termination Resistive; from Flex to a card whose
                // third character is E the settings stay.
                String fromCardSeries=fromCardCfg.cardType.substring(2,3);
                String toCardSeries=cardCfg.cardType.substring(2,3);
                // a move between Flex and the E series keeps the layer 1 settings
                if(!((fromCardCfg.cardType.equals("Flex") || fromCardCfg.cardType.equals("FlexV2")) && 
                		toCardSeries.equals("E")
                	|| fromCardSeries.equals("E") && (cardCfg.cardType.equals("Flex") 
                			|| cardCfg.cardType.equals("FlexV2"))))
                {
                    // move between other family Flex card type and Flex
                    if(!(fromCardCfg.cardType.equals("Flex") || fromCardCfg.cardType.equals("FlexV2")) && 
                    		(cardCfg.cardType.equals("Flex") || cardCfg.cardType.equals("FlexV2")))
                    {
                    	((FsX25LineCfg)lineCfg).l1Encoding = "NRZ";
                    	((FsX25LineCfg)lineCfg).l1LineTermination="Resistive";
                    }
                    // move to an E series card
                    if(toCardSeries.equals("E"))
                    {
	                    ((FsX25LineCfg)lineCfg).l1Encoding = "NRZ";
	                    ((FsX25LineCfg)lineCfg).l1LineTermination="Resistive";
	                }
                }
            }
            
            
            FsMgmtTree.updateUI();
            
            // The new links are made after the old ones are cleared, and the device name follows
            // the target card and port.
            portCfg.lineRef = lineCfg;
            lineCfg.portRef = portCfg;
            
            lineCfg.strDeviceName = cardCfg.devPrefix + portCfg.deviceId;
            
            // The static SVC and PVC data are passed to updateLineName.
            lineCfg.updateLineName(FsLineCfgs.svcData,FsLineCfgs.pvcData);
            
           
            // Only a move calls UpdateRoutesWhenMoveLine; a clone skips it.
            if (!bCloning)
            {
                lineCfgs.UpdateRoutesWhenMoveLine( (FsX25LineCfg)lineCfg, portCfg);
            }
            
            bChanged.setValue(true);
            
            // Both nodes are rebuilt and each RenameNode selects its new node; SelectPort then
            // leaves the port selected, which opens the port view through the selection listener,
            // and UpdatePortPanel fills it again.
            portCfg.node = RenameNode(portCfg.node,portCfg);
            lineCfg.node = RenameNode(lineCfg.node,lineCfg);
            SelectPort(portCfg);
            UpdatePortPanel(portCfg);
            
            attachLineCfg = null;
            cloneLineCfg = null;
            // Adapter numbers are reassigned for each X.25 clone, and for X.25 moves in gateway
            // mode, where the number follows the new port's deviceId.
            if (lineCfg.lineType == FsX25LineCfg.LIFE_TYPE &&
                ((bCloning) || // Cloning
                ((!bCloning) && FsCommonStatic.bGatewayMode)))  // For Gateway move a line to another port
            { 
                AssignAdptNumber((FsX25LineCfg)lineCfg,portCfg);
            }
        }

        lineCfgs.sortLines();
    }
    
    /**
     * Replaces node with a new node holding obj at the same index under the same parent, so the
     * tree shows the object's current label. The new node gets none of the old node's children and
     * becomes the selection, which fires the selection listener. Callers must store the returned
     * node, as the old one is detached.
     */
    private DefaultMutableTreeNode RenameNode(DefaultMutableTreeNode node, Object obj)
    {
        DefaultTreeModel model = (DefaultTreeModel) FsMgmtTree.getModel();
        
        TreeNode parent = node.getParent();
        
        // The index is read before removal so the new node returns to the same place among its
        // siblings.
        int index = parent.getIndex(node);
        
        // Deletes it from its parent.
        
        model.removeNodeFromParent(node);
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(obj);
        
        // Now inserts it back into the same place.
        
        model.insertNodeInto(newNode, (MutableTreeNode) parent, index);
        
        // Finally updates its path.
        
        TreePath path = new TreePath(model.getPathToRoot(newNode));
        FsMgmtTree.setSelectionPath(path);
        
        return newNode;
    }
    
    
    
    /**
     * Fills the port view for a port and shows it. Async ports hide the device field, and the port
     * is stored on PortsLineTxt for the two buttons. An empty port offers Create, or Create X.25
     * Line plus Create Async Line when its card has comms 3; a port with a line offers Edit.
     */
    void UpdatePortPanel(FsPortCfg portCfg) {
        // Save the current divider location to keep the divider in place on pane switch
        int location = FsMgmtSplitPane.getDividerLocation();
        
        FsPortCfgs portCfgs = (FsPortCfgs)portCfg.parent;
        FsCardCfg cardCfg = (FsCardCfg)portCfgs.parent;
        
        FsMgmtSplitPane.setRightComponent(FsPortScrollPane);
        
        PortsCardTypeTxt.setText(cardCfg.cardType);
        PortsCardSerialTxt.setText(cardCfg.serial);
        PortsNameTxt.setText(portCfg.portId());
        if (portCfg.bAsync)
        {
            PortsDeviceTxt.setVisible(false);
            PortsDeviceLbl.setVisible(false);
        }
        else
        {
            PortsDeviceTxt.setVisible(true);
            PortsDeviceLbl.setVisible(true);        
            PortsDeviceTxt.setText(cardCfg.devPrefix + portCfg.deviceId);
        }
        
        PortsLineTxt.putClientProperty("portCfg",portCfg);
        
        FsLineCfg lineCfg = (FsLineCfg)portCfg.lineRef;
        
        if (lineCfg == null) 
        {
            PortsLineTxt.setText("<none>");
            if (cardCfg.comms == 3) {
                LineEditBtn_async.setVisible(true);
                LineEditBtn.setText("Create X.25 Line");
            } else {
                LineEditBtn_async.setVisible(false);
                LineEditBtn.setText("Create");
            }
        }
        else 
        {
            PortsLineTxt.setText(lineCfg.nameDoc.toString());
            LineEditBtn.setText("Edit");
            LineEditBtn_async.setVisible(false);
        }
        
        LineEditBtn.requestFocus();
        
        FsMgmtSplitPane.setDividerLocation(location);
    }
 
    /**
     * Loads the help set, binds the help key and assigns context help IDs to the panels that exist
     * when it runs. It runs once from each constructor; any failure is printed and leaves help
     * partly set up, and GSMenuItemActionPerformed does nothing while mainHB is null.
     */
    private void initHelp() {
    	class MyCSHManager implements CSH.Manager {
    		Object table;
    		HelpSet hs;
    		MyCSHManager(Object table, HelpSet hs) {
    			this.table = table;
    			this.hs = hs;
    		}
    		public HelpSet getHelpSet(Object comp, AWTEvent evt){
    			return hs;
    		}
    		public String getHelpIDString(Object comp, AWTEvent evt) {
    			return "lines.lines_table";
    		}
    	}
     
        try{
            ClassLoader cl = getClass().getClassLoader();
            java.net.URL urlOfHelpDoc = null;
            
            // The applet finds its help set as a class resource, the standalone program through
            // HelpSet.findHelpSet on the class loader.
            if(FsCommonStatic.bApplet)
            {
            	urlOfHelpDoc = getClass().getResource("help/fsApplet.hs");
            } 
            else
            {
            	urlOfHelpDoc = HelpSet.findHelpSet(cl, "help/fsmgmt.hs");
            }
            
            mainHS = new HelpSet(cl, urlOfHelpDoc);
            
            // In the applet the help key is bound to this panel; standalone it is bound to the
            // root pane of the static frameParent, and skipped when that is null.
            if(FsCommonStatic.bApplet)
            {
            	mainHB = mainHS.createHelpBroker("main window");
            	mainHB.enableHelpKey(this,"overview",mainHS, "javax.help.SecondaryWindow",null);
            } 
            else 
            {
                mainHB = mainHS.createHelpBroker("overview");
                // The standalone frame sets frameParent before building this panel.
                if (frameParent != null) 
                {
                	mainHB.enableHelpKey(frameParent.jRootPane, "overview", mainHS,"javax.help.SecondaryWindow", null);
                }
            }
            
            // FMG mode uses the .fmg variants of the tree, Layer1, Layer3, PVC and SVC help IDs.
            if (bFMGMode)
            	CSH.setHelpIDString(FsMgmtTree, "tree.fmg");
            else
            	CSH.setHelpIDString(FsMgmtTree, "tree");
            CSH.setHelpIDString(FsCardsPanel, "adapters.adapters_table");
            CSH.setHelpIDString(FsCardPanel, "adapters.adapter.adapter_table");
            CSH.setHelpIDString(FsPortPanel, "adapters.adapter.port.port_view");
            
            CSH.setHelpIDString(X25LinesPanel, "lines.lines_table");
            
            CSH.setHelpIDString(GeneralPanel, "lines.line.general.general_view");
            if (bFMGMode)	
            	CSH.setHelpIDString(Layer1Panel, "lines.line.layer1.layer1_view.fmg");
            else
                CSH.setHelpIDString(Layer1Panel, "lines.line.layer1.layer1_view");
            CSH.setHelpIDString(Layer2Panel, "lines.line.layer2.layer2_view");
            if (Layer3Panel != null)
            {
            	if (bFMGMode)
                    CSH.setHelpIDString(Layer3Panel, "lines.line.layer3.layer3_view.fmg");
            	else
            		CSH.setHelpIDString(Layer3Panel, "lines.line.layer3.layer3_view");
            }
            CSH.setHelpIDString(AdvPanel, "lines.line.advanced.advanced_view");
            CSH.setHelpIDString(APIPanel, "lines.line.api.api_view");
            
            if (bGatewayMode && !bFMGMode)
            {
            	CSH.setHelpIDString(asyncLinesPane, "async_lines.lines_table");
            }
            
            // m_fsTracePanel exists at this point only in gateway mode; a trace panel made later
            // by detectUIFile gets no ID here.
            if (m_fsTracePanel != null)
            {
            	CSH.setHelpIDString(m_fsTracePanel, "lines.line.monitor.monitor_view");
            }
            
            if (XenicaXOT != null)
            {
                CSH.setHelpIDString(XenicaXOT,"lines.line.xot.pvc");
            }
            
            if(FsSwitchRoutingJPanel != null)
            	CSH.setHelpIDString(FsSwitchRoutingJPanel, "switch_gateway");
			
			
            if(m_PVCPanel != null)
            {
            	if (bFMGMode)
            	{
            		CSH.setHelpIDString(m_PVCPanel,"switch_gateway.PVCs.fmg");
            	}else
            		CSH.setHelpIDString(m_PVCPanel,"switch_gateway.PVCs");
            	}
			
            if(m_SVCPanel != null)
            {
            	if (bFMGMode)
            	{
                    CSH.setHelpIDString(m_SVCPanel,"switch_gateway.SVCs.fmg");
            	}else
                     CSH.setHelpIDString(m_SVCPanel,"switch_gateway.SVCs");
            }
			
            if(m_fsShowLogPanel != null)
            	CSH.setHelpIDString(m_fsShowLogPanel,"session_log.log_display");
			
            if(m_fsShowXotLogPanel != null)
            	CSH.setHelpIDString(m_fsShowXotLogPanel,"session_log.log_display_xot");
			
			
            if(m_fsLogConfig != null)
            	CSH.setHelpIDString(m_fsLogConfig,"session_log.log_config");
			
			
            if(m_fsgatewayHostsPage_incoming != null)
            	CSH.setHelpIDString(m_fsgatewayHostsPage_incoming, "pos_gateway.hostPage_incoming");
			
			
            if(m_fsgatewayHostsPage_outgoing != null)
            	CSH.setHelpIDString(m_fsgatewayHostsPage_outgoing,"pos_gateway.hostPage_outgoing");
			
            
            // The main panel's command buttons get IDs only when this panel was built with one.
            if (fsMainPanel != null)
            {
                // For jbuttons HelpID is CommandPanel
                CSH.setHelpIDString(fsMainPanel.jPanelSouth, "appletCommandPanel"); 
                CSH.setHelpIDString(fsMainPanel.cmd_Save, "appletMainPanel.saveButton"); 
                CSH.setHelpIDString(fsMainPanel.cmd_Update, "appletMainPanel.RefreshButton"); 
                CSH.setHelpIDString(fsMainPanel.cmd_about, "appletMainPanel.aboutButton"); 
                CSH.setHelpIDString(fsMainPanel.cmd_help, "appletMainPanel.helpButton"); 
                CSH.setHelpIDString(fsMainPanel.cmd_Cancel, "appletMainPanel.cancelButton");
            }
            
            if (statisticsPanel != null)
            {
                CSH.setHelpIDString(statisticsPanel.jStatisticsSumP, "statistics.farlinxsummary");
                CSH.setHelpIDString(statisticsPanel.jPortSum_x25, "statistics.portsummary");
                CSH.setHelpIDString(statisticsPanel.jPortSum_xot, "statistics.xotsummary");
                CSH.setHelpIDString(statisticsPanel.jPortErrorsP, "statistics.errorsummary");
            }
            
            if (m_sessionsStat != null)
            {
                CSH.setHelpIDString(m_sessionsStat.jPanel1, "statistics.sessionsummary");
            }
            
            if (m_xotStat != null)
            {
                CSH.setHelpIDString(m_xotStat, "statistics.xotcombined");
            }
            
            
        }
        catch(ExceptionInInitializerError ex){
            // An initialiser error prints the exception it wraps; any other exception is printed
            // and ends the help setup.
            ex.getException().printStackTrace();}
        catch(Exception ee){ee.printStackTrace();return;}
        
    }
    
    // Links every configured line to its adapter port and sets its device name
    private void locateAdaptersPorts()
    {
        // For each line, scans the cards for a matching serial and that card's ports for a
        // matching portIdx, stopping at the first match; a line whose serial or index matches
        // nothing gets no port link here.
        FsTrace.traceln(">> locateAdaptersPorts");
        Enumeration enumLines = lineCfgs.lineCfgs.elements();
        while (enumLines.hasMoreElements())
        {
            FsTrace.traceln("11111");
            FsLineCfg lineCfg = (FsLineCfg)enumLines.nextElement();
            boolean portFound = false;
            Enumeration enumCards = cardCfgs.cardCfgs.elements();
            while (enumCards.hasMoreElements() && !portFound)
            {
                FsTrace.traceln("22222");
                FsCardCfg cardCfg = (FsCardCfg)enumCards.nextElement();
                FsTrace.traceln("3333cardCfg.serial=" + cardCfg.serial + "lineCfg.serial=" + lineCfg.serial
                        + "lineCfg.name=" + lineCfg.nameDoc.toString());
                if (cardCfg.serial.equals(lineCfg.serial))
                {
                    FsTrace.traceln("44444cardCfg.serial=" + cardCfg.serial + "lineCfg.serial=" + lineCfg.serial);
                    Enumeration enumPorts = cardCfg.portCfgs.portCfgs.elements();
                    while (enumPorts.hasMoreElements() && !portFound)
                    {
                        FsPortCfg portCfg = (FsPortCfg)enumPorts.nextElement();
                        FsTrace.traceln("portCfg.portIdx=" + portCfg.portIdx + "lineCfg.portIdx=" + lineCfg.portIdx);
                        // Ports are matched by portIdx within the card; the first equal index
                        // wins.
                        if (portCfg.portIdx == lineCfg.portIdx)
                        {
                            portFound = true;
                            portCfg.lineRef = lineCfg;
                            lineCfg.portRef = portCfg;
                        }
                    }
                }
            }
            
            // Query the state of each attached X.25 line
            if (lineCfg.portRef != null && lineCfg.lineType == FsX25LineCfg.LIFE_TYPE)
            {
                // State queries run on separate threads with dialogs off, one per attached X.25
                // line.
                FsCommsThread thread = new FsCommsThread(FsCommsThread.ACTION_GET_STATE);
                thread.parent = this;
                thread.lineCfg = (FsX25LineCfg)lineCfg;
                thread.showDialogs(false);
                thread.start();
            }
            
            // Only X.25, raw serial and multiport lines get a device name here: devPrefix plus
            // deviceId when attached, <unassigned> otherwise; other line types are left unchanged.
            if (lineCfg.lineType == FsX25LineCfg.LIFE_TYPE || lineCfg.lineType == FsAsyncLineCfg.TSERIAL_TYPE || lineCfg.lineType == FsAsyncLineCfg.MULTIPORT_TYPE)
            {
                FsPortCfg portCfgTemp = (FsPortCfg)lineCfg.portRef;
                FsCardCfg cardCfgTemp = null;
                if (portCfgTemp != null)
                {
                    FsPortCfgs portCfgsTemp = (FsPortCfgs)portCfgTemp.parent;
                    cardCfgTemp = (FsCardCfg)portCfgsTemp.parent;
                    lineCfg.strDeviceName = cardCfgTemp.devPrefix + portCfgTemp.deviceId;
                }
                else
                {
                    lineCfg.strDeviceName = "<unassigned>";
                }
            }
        }
    }
    
    /**
     * Accessors for the static bChanged, which every instance shares.
     */
    public void setBChanged(boolean changed)
    {
    	bChanged.setValue(changed);
    }
    
    public boolean getBChanged()
    {
    	return bChanged.getValue();
    }
    
    public boolean getBExpertMode()
    {
    	return bExpertMode;
    }
  
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static FsBoolean bChanged = null;//true if anything changed
    
    /**
     * Set only by the second constructor, so it stays null when only the first has run.
     */
    static FsmgmtConfigPanel mainFrame; //For reference in static methods to the mainFrame
    
    /**
     * This is static and set by the standalone frame (and by the constructor that takes an
     * fsmgmt parent); it stays null in the applet.
     */
    static fsmgmt frameParent = null;
    /**
     * Set only by the second constructor; initHelp gives help IDs to its buttons when it is
     * non-null.
     */
    public FsMainPanel fsMainPanel = null;
    
    /**
     * The statistics panels exist only in gateway PHP mode with nConfigMode 4 or more.
     */
    private FsStatisticsPanel statisticsPanel = null;
    /**
     * The root is hidden in the tree; its children are the category nodes added by the
     * constructors.
     */
    private javax.swing.tree.DefaultMutableTreeNode root = new javax.swing.tree.DefaultMutableTreeNode("FarSync Adapter Management");
    private javax.swing.tree.DefaultTreeModel treeModel = new javax.swing.tree.DefaultTreeModel(root);
    private javax.swing.tree.DefaultMutableTreeNode nodeCards = null;
    private javax.swing.tree.DefaultMutableTreeNode nodeLines = null;
    /**
     * These category nodes are made by field initialisers, so they exist when passed to FsLineCfgs
     * even in modes that never add them to the root.
     */
    private javax.swing.tree.DefaultMutableTreeNode nodeAsyncLines = new javax.swing.tree.DefaultMutableTreeNode("Async Lines");
    private javax.swing.tree.DefaultMutableTreeNode nodeSwitchRoutes = new javax.swing.tree.DefaultMutableTreeNode("X.25 & XOT Routing");
    private javax.swing.tree.DefaultMutableTreeNode nodeSVC = new javax.swing.tree.DefaultMutableTreeNode("SVC Routes");
    private javax.swing.tree.DefaultMutableTreeNode nodePVC = new javax.swing.tree.DefaultMutableTreeNode("PVC Routes");
    private javax.swing.tree.DefaultMutableTreeNode nodeXenicaSVC = new javax.swing.tree.DefaultMutableTreeNode("XOT Routes");
    
    private javax.swing.tree.DefaultMutableTreeNode nodeGateway = new javax.swing.tree.DefaultMutableTreeNode("TCP-X.25 Gateway");
    private javax.swing.tree.DefaultMutableTreeNode nodeGatewayHostsX25Tcp = new javax.swing.tree.DefaultMutableTreeNode("X.25-to-TCP Routes");
    private javax.swing.tree.DefaultMutableTreeNode nodeGatewayHostsTcpX25 = new javax.swing.tree.DefaultMutableTreeNode("TCP-to-X.25 Routes");
   
    /**
     * In statistics mode nodeStatistics gets a summary request as user object, so the selection
     * listener dispatches it by class rather than by label.
     */
    private javax.swing.tree.DefaultMutableTreeNode nodeStatistics = new javax.swing.tree.DefaultMutableTreeNode("Statistics");
    private javax.swing.tree.DefaultMutableTreeNode nodeSessionStat = new javax.swing.tree.DefaultMutableTreeNode("Sessions");
    private javax.swing.tree.DefaultMutableTreeNode nodeXotStat = new javax.swing.tree.DefaultMutableTreeNode("XOT");
    private javax.swing.tree.DefaultMutableTreeNode nodeLog = new javax.swing.tree.DefaultMutableTreeNode("Session Log");
    private javax.swing.tree.DefaultMutableTreeNode nodeLogConfig = new javax.swing.tree.DefaultMutableTreeNode("Log Config");
    private javax.swing.tree.DefaultMutableTreeNode nodeLogXot = new javax.swing.tree.DefaultMutableTreeNode("XOT Log");

    /**
     * Route panels are made by the constructors or on first selection of their nodes; the delete
     * handler passes them to deleteRoutingByLine, null when not yet made.
     */
    private FsSVCRoutesPanel m_SVCPanel = null;
    private FsPVCRoutesPanel m_PVCPanel = null;
    private FsSessionsStatPanel m_sessionsStat = null;
    private FsXOTStatPanel m_xotStat = null;

    /**
     * Set only in the second constructor, in gateway mode.
     */
    private FsgatewayHostCfgs m_gwHostCfgs  = null;
    private FsGwHostsPanel m_fsgatewayHostsPage_incoming = null;
    private FsGwHostsPanel m_fsgatewayHostsPage_outgoing = null;

    private FsShowLogPanel m_fsShowLogPanel = null;
    private FsShowLogPanel m_fsShowXotLogPanel = null;
    private FsGwLogConfigPanel m_fsLogConfig = null;

    private FsTracePanel m_fsTracePanel = null;
    
    /**
     * Created only in gateway mode outside FMG mode.
     */
    AsyncLinesPane asyncLinesPane = null;

    /**
     * Replaced by a new pane each time a non-X.25 line is selected; LineEditBtn uses it to open
     * the first tab of a new multiport line.
     */
    private FsAsyncConfigPane asyncPane = null;
    private FsGwLogCfg m_fsGwLogCfg = null;
    
    private FsCardCfgs cardCfgs = null;
    public FsLineCfgs  lineCfgs = null;
    /**
     * The X.25 line last opened by SelectLine; selecting other nodes does not clear it.
     */
    public FsX25LineCfg currentLineCfg = null;
    /**
     * Card last selected in the tree; SelectPortFromCardTable indexes its ports by card table row.
     */
    private FsCardCfg currentCardCfg = null;
    
    /**
     * Pending line to attach, set by the Attach item or a move drop; ProcessDrop prefers it and
     * clears both pending fields once a line is placed.
     */
    private FsLineCfg attachLineCfg = null;
    /**
     * Pending line to copy, set by the Clone item or any other drop action.
     */
    private FsLineCfg cloneLineCfg = null;
    
    private javax.swing.JMenuItem attachLineMenuItem = null;
    
    private javax.swing.JMenuItem restartMenuItem = null;
    private javax.swing.JMenuItem startMenuItem = null;
    private javax.swing.JMenuItem stopMenuItem = null;
    private javax.swing.JMenuItem monitorMenuItem = null;
    /**
     * The clone, attach and rename items stay null in FMG mode.
     */
    private javax.swing.JMenuItem cloneMenuItem = null;
    private javax.swing.JMenuItem attachMenuItem = null;
    private javax.swing.JMenuItem renameMenuItem = null;
    
    /**
     * Line popup shared by every line node; the clicked line is held in its lineCfg client
     * property.
     */
    private javax.swing.JPopupMenu popup;
    /**
     * Port popup, null in FMG mode; its portCfg client property holds the right-clicked port.
     */
    private javax.swing.JPopupMenu portPopup;
    
    /**
     * Remote address and port come from FsCommonStatic; an empty address string creates Start,
     * Stop and Restart without listeners.
     */
    private String remoteAddr;
    private int remotePort;
    private boolean bApplet;
    private boolean bGatewayMode;
    public boolean bFMGMode;
    private boolean bPHPMode;
    
    /**
     * Saved and restored around SelectLine, toggled by ExpertMenuItemActionPerformed, and true
     * from the start in gateway mode.
     */
    private boolean bExpertMode;
    
    private FieldListener fieldListener = null;
    /**
     * Created once by setupX25Tabs and kept attached from then on.
     */
    private ChangeListener x25TabChangeListener = null;
    /**
     * XOT device flag of the line whose tabs were shown last
     */
    private int nDevicePort = 0;

    /**
     * Both stay null when initHelp fails before creating them.
     */
    HelpSet mainHS = null;
    HelpBroker mainHB = null;
    
    /**
     * About image location, resolved in each constructor and passed to the splash and the about
     * dialog.
     */
    public java.net.URL urlForAboutDlg=null; 
    
    /**
     * Replaced by the second constructor's argument; compared with the first line of fsUI.xyz and
     * written first by saveUIPersistence.
     */
    private String strClientIP = "";
    
    private javax.swing.JScrollPane APIPanel;
    private javax.swing.JScrollPane AdvPanel;
    private javax.swing.JPanel FsCardPanel;
    private javax.swing.JScrollPane FsCardScrollPane;
    private javax.swing.JTable FsCardTable;
    private javax.swing.JScrollPane FsCardTableScrollPane;
    private javax.swing.JPanel FsCardsPanel;
    private javax.swing.JScrollPane FsCardsScrollPane;
    private javax.swing.JTable FsCardsTable;
    private javax.swing.JScrollPane FsCardsTableScrollPane;
    /**
     * Package-visible split pane whose right component is swapped to the view of the selected
     * node; the action listeners also receive it.
     */
    JSplitPane FsMgmtSplitPane;
    private javax.swing.JTree FsMgmtTree;
    private javax.swing.JScrollPane FsMgmtTreeScrollPane;
    private javax.swing.JPanel FsPortPanel;
    private javax.swing.JScrollPane FsPortScrollPane;
    private javax.swing.JScrollPane FsRoutesScrollPane;
    private javax.swing.JPanel FsSwitchRoutingJPanel;
    private javax.swing.JScrollPane FsSwitchRoutingJScrollPane;
    private javax.swing.JTable FsSwitchRoutingJTable;
    private javax.swing.JScrollPane GeneralPanel;
    private javax.swing.JScrollPane Layer1Panel;
    private javax.swing.JScrollPane Layer2Panel;
    private javax.swing.JScrollPane Layer3Panel;
    private javax.swing.JButton LineEditBtn;
    private javax.swing.JButton LineEditBtn_async;
    private javax.swing.JScrollPane OuterPaneScrollPane;
    private javax.swing.JPanel PPanel;
    private javax.swing.JLabel PortsCardSerialLbl;
    private javax.swing.JTextField PortsCardSerialTxt;
    private javax.swing.JLabel PortsCardTypeLbl;
    private javax.swing.JTextField PortsCardTypeTxt;
    private javax.swing.JLabel PortsDeviceLbl;
    private javax.swing.JTextField PortsDeviceTxt;
    private javax.swing.JLabel PortsLineLbl;
    private javax.swing.JTextField PortsLineTxt;
    private javax.swing.JLabel PortsNameLbl;
    private javax.swing.JTextField PortsNameTxt;
    private javax.swing.JScrollPane X25LineConfigScrollPane;
    /**
     * Its tabs are rebuilt for each X.25 line by setupX25Tabs.
     */
    private javax.swing.JTabbedPane X25LineConfigTabbedPane;
    /**
     * Package-visible; passed with the split pane to the action listeners and to CommAction.
     */
    JPanel X25LinesPanel;
    private javax.swing.JScrollPane X25LinesScrollPane;
    private javax.swing.JTable X25LinesTable;
    private javax.swing.JScrollPane X25LinesTableScrollPane;
    private javax.swing.JScrollPane XenicaXOT;
    private javax.swing.ButtonGroup buttonGroup1;
    // End of variables declaration//GEN-END:variables
    
}
